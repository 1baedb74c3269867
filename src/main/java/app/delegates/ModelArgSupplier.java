/*
 * Wraps a d7_2 value, and on invoke hands it to one of ten static single-argument calls spread
 * over bd, g6_2, l1_2, y4_2 and z5, picked by the opcode.
 */
package app.delegates;

import bo.app.bd;
import bo.app.d7_2;
import bo.app.g6_2;
import bo.app.l1_2;
import bo.app.y4_2;
import bo.app.z5;

public final class ModelArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final d7_2 source;

    public ModelArgSupplier(d7_2 source, int opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcodes 0 and 1 go to bd (b, c) and 2 to g6_2.b. Opcodes 3 to 7 go to l1_2, methods b
        // through f in order, and 8 goes to y4_2.a. Opcode 9, or any unlisted value, goes to z5.b.
        switch (this.opcode) {
            case 0:
                return bd.b(this.source);
            case 1:
                return bd.c(this.source);
            case 2:
                return g6_2.b(this.source);
            case 3:
                return l1_2.b(this.source);
            case 4:
                return l1_2.c(this.source);
            case 5:
                return l1_2.d(this.source);
            case 6:
                return l1_2.e(this.source);
            case 7:
                return l1_2.f(this.source);
            case 8:
                return y4_2.a(this.source);
            default:
                return z5.b(this.source);
        }
    }
}
