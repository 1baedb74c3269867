/*
 * Stores two untyped object slots, a long timestamp and an opcode. On invoke it casts the slots to
 * the types that the chosen branch expects and calls one of five static methods.
 */
package app.delegates;

import bo.app.a8;
import bo.app.cb;
import bo.app.eb;
import bo.app.gb;
import bo.app.hb;
import bo.app.s3_2;

import com.braze.Braze;

public final class MultiArgSupplier implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final int opcode;
    public final Object second;
    public final long timestamp;

    /**
     * Always sets opcode 1, so invoke takes the cb.a(eb, gb, long) branch, which matches the
     * parameter types here.
     */
    public MultiArgSupplier(eb first, gb second, long timestamp) {
        this.opcode = 1;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    /**
     * The parameter order is second, timestamp, first, opcode, which differs from the later
     * four-argument constructor (second, first, timestamp, opcode).
     */
    public MultiArgSupplier(gb second, long timestamp, Object first, int opcode) {
        this.opcode = opcode;
        this.second = second;
        this.timestamp = timestamp;
        this.first = first;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch casts the slots differently, so a slot holding another type throws
        // ClassCastException on invoke. Opcode 4 and any unlisted value reach Braze.X with second
        // cast to Braze and first cast to String.
        switch (this.opcode) {
            case 0:
                return cb.a((gb) this.second, this.timestamp, (a8) this.first);
            case 1:
                return cb.a((eb) this.first, (gb) this.second, this.timestamp);
            case 2:
                return gb.a((gb) this.second, (hb) this.first, this.timestamp);
            case 3:
                return s3_2.a((gb) this.second, this.timestamp, (gb) this.first);
            default:
                return Braze.X((Braze) this.second, (String) this.first, this.timestamp);
        }
    }

    public MultiArgSupplier(Object second, Object first, long timestamp, int opcode) {
        this.opcode = opcode;
        this.second = second;
        this.first = first;
        this.timestamp = timestamp;
    }
}
