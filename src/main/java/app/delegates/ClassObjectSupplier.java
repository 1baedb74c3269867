/*
 * Binds a Class and an arbitrary object so that one of three two-argument d6_2 calls can run
 * later: opcode 0 picks e, 1 picks c, and any other value picks d.
 */
package app.delegates;

import bo.app.d6_2;

public final class ClassObjectSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Typed as Object, so whatever the caller stored is passed on without a cast.
     */
    public final Object argument;
    public final int opcode;
    public final Class type;

    public ClassObjectSupplier(Class type, Object argument, int opcode) {
        this.opcode = opcode;
        this.type = type;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return d6_2.e(this.type, this.argument);
            case 1:
                return d6_2.c(this.type, this.argument);
            default:
                return d6_2.d(this.type, this.argument);
        }
    }
}
