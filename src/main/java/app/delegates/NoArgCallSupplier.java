/*
 * Holds only an opcode, and when invoked makes one of thirty static no-argument calls and returns
 * the result. Opcodes 0 to 24 go to a6_2, 25 to ae.a, 26 to b_2.b, and 27 upward to b4_2.
 */
package app.delegates;

import bo.app.a6_2;
import bo.app.ae;
import bo.app.b4_2;
import bo.app.b_2;

public final class NoArgCallSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * No other state is captured, so two instances built with the same opcode make the same call.
     */
    public final int opcode;

    public NoArgCallSupplier(int opcode) {
        this.opcode = opcode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The a6_2 method names do not follow opcode order: opcode 0 calls N, 9 calls S and 19
        // calls a. Opcodes 27 and 28 call b4_2.a and b4_2.b. Opcode 29, any larger value or a
        // negative one calls b4_2.c.
        switch (this.opcode) {
            case 0:
                return a6_2.N();
            case 1:
                return a6_2.b();
            case 2:
                return a6_2.f();
            case 3:
                return a6_2.g();
            case 4:
                return a6_2.h();
            case 5:
                return a6_2.i();
            case 6:
                return a6_2.j();
            case 7:
                return a6_2.k();
            case 8:
                return a6_2.l();
            case 9:
                return a6_2.S();
            case 10:
                return a6_2.T();
            case 11:
                return a6_2.P();
            case 12:
                return a6_2.Q();
            case 13:
                return a6_2.b0();
            case 14:
                return a6_2.m();
            case 15:
                return a6_2.Y();
            case 16:
                return a6_2.Z();
            case 17:
                return a6_2.J();
            case 18:
                return a6_2.K();
            case 19:
                return a6_2.a();
            case 20:
                return a6_2.e();
            case 21:
                return a6_2.c();
            case 22:
                return a6_2.d();
            case 23:
                return a6_2.u();
            case 24:
                return a6_2.n();
            case 25:
                return ae.a();
            case 26:
                return b_2.b();
            case 27:
                return b4_2.a();
            case 28:
                return b4_2.b();
            default:
                return b4_2.c();
        }
    }
}
