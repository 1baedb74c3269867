/*
 * Keeps a b_2 owner, and on invoke returns b_2.a(owner) when the opcode is 0, or b_2.b(owner) for
 * any other opcode.
 */
package app.delegates;

import bo.app.b_2;

public final class LinkedArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final b_2 owner;

    public LinkedArgSupplier(b_2 owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return b_2.a(this.owner);
            default:
                return b_2.b(this.owner);
        }
    }
}
