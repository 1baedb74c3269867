/*
 * Defers a call on a stored l9 value to one of five static w1 methods chosen by opcode: 0 goes to
 * b, 1 to e, 2 to c, 3 to d, and any other value, including negatives, goes to a.
 */
package app.delegates;

import bo.app.l9;
import bo.app.w1;

public final class HandlerArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final l9 source;

    public HandlerArgSupplier(l9 source, int opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return w1.b(this.source);
            case 1:
                return w1.e(this.source);
            case 2:
                return w1.c(this.source);
            case 3:
                return w1.d(this.source);
            default:
                return w1.a(this.source);
        }
    }
}
