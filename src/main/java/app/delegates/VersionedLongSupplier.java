/*
 * Holds a v5_2 value and a long, and on invoke passes both to one of four static v5_2 methods:
 * opcode 0 to c, 1 to d, 2 to a, and any other value to b.
 */
package app.delegates;

import bo.app.v5_2;

public final class VersionedLongSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final v5_2 source;
    public final long value;

    public VersionedLongSupplier(v5_2 source, long value, int opcode) {
        this.opcode = opcode;
        this.source = source;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, opcode 5 or -1 takes the default and calls v5_2.b(source, value).
        switch (this.opcode) {
            case 0:
                return v5_2.c(this.source, this.value);
            case 1:
                return v5_2.d(this.source, this.value);
            case 2:
                return v5_2.a(this.source, this.value);
            default:
                return v5_2.b(this.source, this.value);
        }
    }
}
