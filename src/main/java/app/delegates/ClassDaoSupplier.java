/*
 * Stores a Class, a d6_2 instance and an opcode, and on invoke passes the Class and that instance
 * to d6_2.a when the opcode is 0, or to d6_2.b for any other value.
 */
package app.delegates;

import bo.app.d6_2;

public final class ClassDaoSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final d6_2 source;
    public final Class type;

    public ClassDaoSupplier(Class type, d6_2 source, int opcode) {
        this.opcode = opcode;
        this.type = type;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return d6_2.a(this.type, this.source);
            default:
                return d6_2.b(this.type, this.source);
        }
    }
}
