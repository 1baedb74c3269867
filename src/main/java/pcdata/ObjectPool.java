/*
 * Pairs a kind number with an untyped ArrayDeque of spare objects, which starts empty.
 */
package pcdata;

import java.util.ArrayDeque;

/** Spare objects kept for reuse. */
public final class ObjectPool {
    public final int kind;
    public final ArrayDeque pool = new ArrayDeque();

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
