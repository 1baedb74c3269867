/*
 * Captures an h8 request, and on invoke passes it to one of eleven static calls chosen by the
 * opcode, returning the result.
 */
package app.delegates;

import bo.app.a6_2;
import bo.app.de_2;
import bo.app.ge;
import bo.app.h8;
import bo.app.rd;
import bo.app.sd;

public final class RequestArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final h8 request;

    public RequestArgSupplier(h8 request, int opcode) {
        this.opcode = opcode;
        this.request = request;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcode 0 goes to a6_2.a, 1 to 4 go to de_2 (c, d, g, f), 5 to 7 go to ge (b, c, d), 8
        // goes to rd.a and 9 to sd.b. Opcode 10, or any unlisted value, goes to sd.c.
        switch (this.opcode) {
            case 0:
                return a6_2.a(this.request);
            case 1:
                return de_2.c(this.request);
            case 2:
                return de_2.d(this.request);
            case 3:
                return de_2.g(this.request);
            case 4:
                return de_2.f(this.request);
            case 5:
                return ge.b(this.request);
            case 6:
                return ge.c(this.request);
            case 7:
                return ge.d(this.request);
            case 8:
                return rd.a(this.request);
            case 9:
                return sd.b(this.request);
            default:
                return sd.c(this.request);
        }
    }
}
