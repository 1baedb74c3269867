/*
 * Holds an ib value, and on invoke returns b7_2.a of it for opcode 0, or r1_2.a of it for any
 * other opcode.
 */
package app.delegates;

import bo.app.b7_2;
import bo.app.ib;
import bo.app.r1_2;

public final class ItemArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final ib source;

    public ItemArgSupplier(ib source, int opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return b7_2.a(this.source);
            default:
                return r1_2.a(this.source);
        }
    }
}
