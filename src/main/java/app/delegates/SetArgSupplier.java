package app.delegates;

import bo.app.bd;
import bo.app.g6_2;

import java.util.Set;

public final class SetArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Set items;

    public SetArgSupplier(Set items, int opcode) {
        this.opcode = opcode;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcode 0 calls bd.b and any other value calls g6_2.b. The set reference is passed as
        // stored.
        switch (this.opcode) {
            case 0:
                return bd.b(this.items);
            default:
                return g6_2.b(this.items);
        }
    }
}
