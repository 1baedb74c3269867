/*
 * Binds a gb value and a long, and on invoke passes them to one of five static methods chosen by
 * the opcode, returning the result.
 */
package app.delegates;

import bo.app.cb;
import bo.app.eb;
import bo.app.gb;
import bo.app.id;
import bo.app.v5_2;

public final class TimedArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final gb source;
    public final long value;

    /**
     * Takes the long before the gb and always sets opcode 1. This routes invoke to eb.b, the only
     * branch that passes the long first.
     */
    public TimedArgSupplier(long value, gb source) {
        this.opcode = 1;
        this.value = value;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return cb.a(this.source, this.value);
            case 1:
                return eb.b(this.value, this.source);
            case 2:
                return gb.a(this.source, this.value);
            case 3:
                return id.b(this.source, this.value);
            default:
                return v5_2.a(this.source, this.value);
        }
    }

    /**
     * Here the opcode is explicit: 0 calls cb.a, 2 calls gb.a, 3 calls id.b, and 4 or any unlisted
     * value calls v5_2.a.
     */
    public TimedArgSupplier(gb source, long value, int opcode) {
        this.opcode = opcode;
        this.source = source;
        this.value = value;
    }
}
