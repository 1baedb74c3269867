/*
 * Holds just an opcode, and when invoked makes one of thirty static no-argument calls across
 * eleven classes, returning the result. Opcodes group by target: 0-1 u_2, 2 u1_2, 3-4 u3_2, 5
 * u4_2, 6-11 ub, 12 v1, 13-17 w1, 18 w3, and 19-28 w6_2.
 */
package app.delegates;

import bo.app.u1_2;
import bo.app.u3_2;
import bo.app.u4_2;
import bo.app.u_2;
import bo.app.ub;
import bo.app.v1;
import bo.app.w1;
import bo.app.w3;
import bo.app.w6_2;
import bo.app.x3_2;

public final class NoArgSupplierFour implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Any value not matched, such as 29, 100 or -1, reaches the default
     * branch, which calls x3_2.j.
     */
    public final int opcode;

    public NoArgSupplierFour(int opcode) {
        this.opcode = opcode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Within each class the method letters are not in opcode order. For instance, 6 calls ub.j
        // while 11 calls ub.b, and 19 calls w6_2.c while 23 calls w6_2.b, so each case must be
        // read on its own.
        switch (this.opcode) {
            case 0:
                return u_2.n();
            case 1:
                return u_2.m();
            case 2:
                return u1_2.a();
            case 3:
                return u3_2.a();
            case 4:
                return u3_2.b();
            case 5:
                return u4_2.a();
            case 6:
                return ub.j();
            case 7:
                return ub.d();
            case 8:
                return ub.h();
            case 9:
                return ub.e();
            case 10:
                return ub.f();
            case 11:
                return ub.b();
            case 12:
                return v1.a();
            case 13:
                return w1.c();
            case 14:
                return w1.m();
            case 15:
                return w1.j();
            case 16:
                return w1.e();
            case 17:
                return w1.b();
            case 18:
                return w3.a();
            case 19:
                return w6_2.c();
            case 20:
                return w6_2.h();
            case 21:
                return w6_2.i();
            case 22:
                return w6_2.d();
            case 23:
                return w6_2.b();
            case 24:
                return w6_2.e();
            case 25:
                return w6_2.j();
            case 26:
                return w6_2.k();
            case 27:
                return w6_2.f();
            case 28:
                return w6_2.g();
            default:
                return x3_2.j();
        }
    }
}
