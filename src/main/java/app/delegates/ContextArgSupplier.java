/*
 * Wraps an a8 value and, when invoked, hands it to bc.a for opcode 0, to r1_2.b for opcode 1, or
 * to xb.a for any other opcode, returning that call's result.
 */
package app.delegates;

import bo.app.a8;
import bo.app.bc;
import bo.app.r1_2;
import bo.app.xb;

public final class ContextArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final a8 source;

    public ContextArgSupplier(a8 source, int opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return bc.a(this.source);
            case 1:
                return r1_2.b(this.source);
            default:
                return xb.a(this.source);
        }
    }
}
