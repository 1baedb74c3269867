/*
 * Wire types: 0 varint, 1 eight fixed bytes, 2 length-delimited, 3 group start, 5 four fixed
 * bytes.
 */
package wire;

/**
 * Field types of the protobuf wire format, each with the wire type its tag carries.
 */
public enum WireFieldType {
    INT64(0),
    BOOL(0),
    DOUBLE(1),
    STRING(2),
    BYTES(2),
    GROUP(3),
    FLOAT(5);

    public final int wireType;

    WireFieldType(int wireType) {
        this.wireType = wireType;
    }
}
