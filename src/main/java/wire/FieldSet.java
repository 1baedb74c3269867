/*
 * Holds values in a TreeMap ordered by descriptor number and encodes single values by type;
 * writeElement writes only the payload, so the caller writes the tag first.
 */
package wire;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Field values keyed by their descriptors, kept in ascending field number.
 */
public final class FieldSet {
    public static final FieldSet DEFAULT = new FieldSet();

    /**
     * Keys compare by number only, so a second descriptor with the same number finds the first
     * one's entry, and a put replaces the value but keeps the first key.
     */
    public final Map fields = new TreeMap(Comparator.comparingInt(descriptor -> ((FieldDescriptor) descriptor).number)) {
        @Override
        public Set entrySet() {
            return new ProtoEntrySet(super.entrySet());
        }
    };

    /**
     * Writes one value of the type, without its tag.
     */
    public static void writeElement(CodedWriter writer, WireFieldType type, Object value) {
        switch (type) {
            case INT64:
                writer.writeVarint(((Number) value).longValue());
                break;
            case BOOL:
                writer.writeVarint(((Boolean) value) ? 1 : 0);
                break;
            case DOUBLE:
                // Raw IEEE bits in eight little-endian bytes; the float case writes only the low
                // four bytes of its int bits.
                writer.writeFixed(Double.doubleToRawLongBits((Double) value), 8);
                break;
            case FLOAT:
                writer.writeFixed(Float.floatToRawIntBits((Float) value), 4);
                break;
            case STRING:
                writer.writeBytes(((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            case BYTES:
                writer.writeBytes((byte[]) value);
                break;
            case GROUP:
                ((GroupMessage) value).writeTo(writer);
                break;
        }
    }
}
