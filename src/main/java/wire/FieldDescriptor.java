/*
 * Immutable key for FieldSet, which orders and matches descriptors by number alone, so type and
 * repeated never affect lookup.
 */
package wire;

/**
 * An extension field: its number, type, and whether it holds a list of values.
 */
public final class FieldDescriptor {
    public final int number;

    public final WireFieldType type;

    public final boolean repeated;

    public FieldDescriptor(int number, WireFieldType type, boolean repeated) {
        this.number = number;
        this.type = type;
        this.repeated = repeated;
    }
}
