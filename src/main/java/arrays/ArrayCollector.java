/*
 * A plain holder: it keeps the visitor that asked for the array and an int kind, and adds no
 * behavior of its own.
 */
package arrays;

import annotations.ArgumentVisitor;
import annotations.ArrayArgumentVisitor;

/** Collects the elements of an array argument for the annotation visitor that asked for them. */
public final class ArrayCollector implements ArrayArgumentVisitor {
    public final ArgumentVisitor parent;
    public final int kind;

    public ArrayCollector(ArgumentVisitor parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }
}
