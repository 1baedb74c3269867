/*
 * Holds three longs, and on invoke passes them to ae.a for opcode 0, or to m1_2.a for any other
 * opcode.
 */
package app.delegates;

import bo.app.ae;
import bo.app.m1_2;

public final class TripleLongSupplier implements kotlin.jvm.functions.Function0 {
    public final long first;
    public final int opcode;
    public final long second;
    public final long third;

    public TripleLongSupplier(long first, long second, long third, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are read into locals in a mixed order, but both calls still receive first,
        // second, third in that order.
        int opcode = this.opcode;
        long second = this.second;
        long third = this.third;
        long first = this.first;
        switch (opcode) {
            case 0:
                return ae.a(first, second, third);
            default:
                return m1_2.a(first, second, third);
        }
    }
}
