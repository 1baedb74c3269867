/*
 * Pairs a fixed kind number with a mutable value, which is null until set.
 */
package props;

/** Holds one UI property. */
public final class PropertyHolder {
    public final int kind;
    public Object value;

    public PropertyHolder(int kind) {
        this.kind = kind;
    }
}
