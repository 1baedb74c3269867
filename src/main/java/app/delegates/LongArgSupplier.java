/*
 * Captures a single long and, on invoke, passes it unchanged to one of ten static methods in
 * different classes, chosen by the opcode given at construction.
 */
package app.delegates;

import bo.app.be;
import bo.app.de_2;
import bo.app.f1_2;
import bo.app.l1_2;
import bo.app.m1_2;
import bo.app.m6_2;
import bo.app.q_2;
import bo.app.w1;
import bo.app.x3_2;

public final class LongArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final long value;

    public LongArgSupplier(long value, int opcode) {
        this.opcode = opcode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcodes 0 to 8 each map to their own class in the listed order, and 9 or any other
        // value, including negatives, reaches z0_2.b. For example, opcode 3 calls l1_2.b(value)
        // and opcode 8 calls x3_2.c(value).
        switch (this.opcode) {
            case 0:
                return be.a(this.value);
            case 1:
                return de_2.a(this.value);
            case 2:
                return f1_2.a(this.value);
            case 3:
                return l1_2.b(this.value);
            case 4:
                return m1_2.a(this.value);
            case 5:
                return m6_2.a(this.value);
            case 6:
                return q_2.a(this.value);
            case 7:
                return w1.a(this.value);
            case 8:
                return x3_2.c(this.value);
            default:
                return bo.app.z0_2.b(this.value);
        }
    }
}
