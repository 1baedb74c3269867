/*
 * Captures one String, and on invoke passes it to one of thirty static calls chosen by the opcode.
 * Opcode 8 is the only one that also passes a fixed string constant as a second argument.
 */
package app.delegates;

import bo.app.q5_2;
import bo.app.q9;
import bo.app.q_2;
import bo.app.r1_2;
import bo.app.rc;
import bo.app.rd;
import bo.app.sd;
import bo.app.t6_2;
import bo.app.v6_2;
import bo.app.w6_2;

import com.braze.Braze;

public final class StringArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    /**
     * Passed unchanged to every branch, so a null here reaches whichever method the opcode picks.
     */
    public final String text;

    public StringArgSupplier(String text, int opcode) {
        this.opcode = opcode;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Targets group by opcode: 0 q_2, 1-4 q5_2, 5-6 q9, 7 r1_2, 8 rc, 9-10 rd, 11-15 sd, 16-17
        // t6_2, 18 v6_2, 19-20 w6_2, 21-27 z0_2, and 28 Braze.L1. Opcode 29, or any other value,
        // goes to Braze.A1.
        switch (this.opcode) {
            case 0:
                return q_2.e(this.text);
            case 1:
                return q5_2.a(this.text);
            case 2:
                return q5_2.b(this.text);
            case 3:
                return q5_2.c(this.text);
            case 4:
                return q5_2.d(this.text);
            case 5:
                return q9.a(this.text);
            case 6:
                return q9.c(this.text);
            case 7:
                return r1_2.a(this.text);
            case 8:
                // rc.a receives this same constant on every opcode-8 call.
                return rc.a(this.text, "33.1.0");
            case 9:
                return rd.c(this.text);
            case 10:
                return rd.a(this.text);
            case 11:
                return sd.c(this.text);
            case 12:
                return sd.d(this.text);
            case 13:
                return sd.e(this.text);
            case 14:
                return sd.b(this.text);
            case 15:
                return sd.a(this.text);
            case 16:
                return t6_2.e(this.text);
            case 17:
                return t6_2.f(this.text);
            case 18:
                return v6_2.b(this.text);
            case 19:
                return w6_2.b(this.text);
            case 20:
                return w6_2.d(this.text);
            case 21:
                // The seven z0_2 cases use the letters j, l, f, n, d, h and p in that order, not
                // alphabetically, so each opcode must be matched to its own line.
                return bo.app.z0_2.j(this.text);
            case 22:
                return bo.app.z0_2.l(this.text);
            case 23:
                return bo.app.z0_2.f(this.text);
            case 24:
                return bo.app.z0_2.n(this.text);
            case 25:
                return bo.app.z0_2.d(this.text);
            case 26:
                return bo.app.z0_2.h(this.text);
            case 27:
                return bo.app.z0_2.p(this.text);
            case 28:
                return Braze.L1(this.text);
            default:
                return Braze.A1(this.text);
        }
    }
}
