/*
 * Pairs an r1_2 owner with an ArrayList, and when invoked passes both to r1_2.b for opcode 0, or
 * to r1_2.a otherwise.
 */
package app.delegates;

import bo.app.r1_2;

import java.util.ArrayList;

public final class ListArgSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * The list reference is kept as given, so changes the caller makes to that list before invoke
     * are seen by the call.
     */
    public final ArrayList items;
    public final int opcode;
    public final r1_2 owner;

    public ListArgSupplier(r1_2 owner, ArrayList items, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return r1_2.b(this.owner, this.items);
            default:
                return r1_2.a(this.owner, this.items);
        }
    }
}
