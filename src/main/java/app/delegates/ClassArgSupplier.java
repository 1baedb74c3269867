/*
 * Holds a Class and an opcode, and on invoke passes the Class to one of five static calls. Opcodes
 * 0 to 2 go to d6_2 (d, b, c), 3 goes to Braze.n, and every other value goes to Braze.D0.
 */
package app.delegates;

import bo.app.d6_2;

import com.braze.Braze;

public final class ClassArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Class type;

    public ClassArgSupplier(int opcode, Class type) {
        this.opcode = opcode;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcode 4, 7 or -1 all reach the default branch.
        switch (this.opcode) {
            case 0:
                return d6_2.d(this.type);
            case 1:
                return d6_2.b(this.type);
            case 2:
                return d6_2.c(this.type);
            case 3:
                return Braze.n(this.type);
            default:
                return Braze.D0(this.type);
        }
    }
}
