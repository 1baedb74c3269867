/*
 * Holds only an opcode, and on invoke makes one of thirty static no-argument calls, returning the
 * result. Opcodes group by target: 0-2 bb, 3 bc, 4-5 bd, 6 c_2, 7-8 c0_2, 9 c5_2, 10-12 cd, 13
 * d_2, 14 d6_2, 15-21 de_2, 22 e5, 23-27 eb, and 28 f1_2.
 */
package app.delegates;

import bo.app.bb;
import bo.app.bc;
import bo.app.bd;
import bo.app.c0_2;
import bo.app.c5_2;
import bo.app.c_2;
import bo.app.cd;
import bo.app.d6_2;
import bo.app.de_2;
import bo.app.e5;
import bo.app.eb;
import bo.app.f1_2;

public final class NoArgSupplierThree implements kotlin.jvm.functions.Function0 {
    /**
     * Set once in the constructor. Values outside 0 to 28, including negatives, select the default
     * branch, which calls f1_2.b.
     */
    public final int opcode;

    public NoArgSupplierThree(int opcode) {
        this.opcode = opcode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Method letters do not follow opcode order: 15 calls de_2.g but 16 calls de_2.b, and 23
        // calls eb.i, so each opcode must be read against its own case.
        switch (this.opcode) {
            case 0:
                return bb.a();
            case 1:
                return bb.b();
            case 2:
                return bb.c();
            case 3:
                return bc.d();
            case 4:
                return bd.b();
            case 5:
                return bd.c();
            case 6:
                return c_2.b();
            case 7:
                return c0_2.a();
            case 8:
                return c0_2.b();
            case 9:
                return c5_2.m();
            case 10:
                return cd.d();
            case 11:
                return cd.b();
            case 12:
                return cd.c();
            case 13:
                return bo.app.d_2.b();
            case 14:
                return d6_2.b();
            case 15:
                return de_2.g();
            case 16:
                return de_2.b();
            case 17:
                return de_2.d();
            case 18:
                return de_2.e();
            case 19:
                return de_2.i();
            case 20:
                return de_2.h();
            case 21:
                return de_2.k();
            case 22:
                return e5.a();
            case 23:
                return eb.i();
            case 24:
                return eb.e();
            case 25:
                return eb.b();
            case 26:
                return eb.g();
            case 27:
                return eb.d();
            case 28:
                return f1_2.a();
            default:
                return f1_2.b();
        }
    }
}
