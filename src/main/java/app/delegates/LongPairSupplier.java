/*
 * Holds two longs, and on invoke passes them in construction order to ae.a for opcode 0, or to
 * Braze.O0 for any other opcode.
 */
package app.delegates;

import bo.app.ae;

import com.braze.Braze;

public final class LongPairSupplier implements kotlin.jvm.functions.Function0 {
    public final long first;
    public final int opcode;
    public final long second;

    public LongPairSupplier(long first, long second, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass first before second, so swapping the constructor arguments swaps them
        // in the call.
        switch (this.opcode) {
            case 0:
                return ae.a(this.first, this.second);
            default:
                return Braze.O0(this.first, this.second);
        }
    }
}
