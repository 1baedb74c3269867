/*
 * Holds only an opcode, and on invoke makes one of thirty static no-argument calls, returning its
 * result. Targets run through q_2 (0-5), q5_2 (6), q6_2 (7-9), q9 (10), qa (11-12), r1_2 (13-14),
 * ra (15), rc (16-24), rd (25), sa (26), t1_2 (27) and tc (28).
 */
package app.delegates;

import bo.app.q5_2;
import bo.app.q6_2;
import bo.app.q9;
import bo.app.q_2;
import bo.app.qa;
import bo.app.r1_2;
import bo.app.ra;
import bo.app.rc;
import bo.app.rd;
import bo.app.sa;
import bo.app.t1_2;
import bo.app.tc;
import bo.app.u_2;

public final class ServiceNoArgSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * The only state. Every value outside 0 to 28 falls to the default branch, which calls u_2.h.
     */
    public final int opcode;

    public ServiceNoArgSupplier(int opcode) {
        this.opcode = opcode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The nine rc cases mix upper- and lower-case method names in no fixed order: 16 calls R,
        // 20 calls b and 23 calls x. Renumbering therefore needs each case checked by hand.
        switch (this.opcode) {
            case 0:
                return q_2.j();
            case 1:
                return q_2.g();
            case 2:
                return q_2.h();
            case 3:
                return q_2.c();
            case 4:
                return q_2.f();
            case 5:
                return q_2.e();
            case 6:
                return q5_2.a();
            case 7:
                return q6_2.m();
            case 8:
                return q6_2.n();
            case 9:
                return q6_2.o();
            case 10:
                return q9.b();
            case 11:
                return qa.m();
            case 12:
                return qa.n();
            case 13:
                return r1_2.b();
            case 14:
                return r1_2.d();
            case 15:
                return ra.a();
            case 16:
                return rc.R();
            case 17:
                return rc.O();
            case 18:
                return rc.P();
            case 19:
                return rc.S();
            case 20:
                return rc.b();
            case 21:
                return rc.c();
            case 22:
                return rc.h();
            case 23:
                return rc.x();
            case 24:
                return rc.Q();
            case 25:
                return rd.a();
            case 26:
                return sa.b();
            case 27:
                return t1_2.a();
            case 28:
                return tc.b();
            default:
                return u_2.h();
        }
    }
}
