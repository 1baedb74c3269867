/*
 * Encodes values in protobuf wire form into the public out buffer; a caller writes a tag, then the
 * value in that tag's wire type.
 */
package wire;

import java.io.ByteArrayOutputStream;

/**
 * Writes protobuf wire-format data into a byte buffer.
 */
public final class CodedWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * A field's tag: its number shifted left by three, or-ed with the wire type.
     */
    public void writeTag(int fieldNumber, int wireType) {
        // Field 1 with wire type 2 gives tag 10.
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint(long value) {
        // Seven bits per byte, lowest first, with the high bit set while more follow: 300 becomes
        // 0xAC, then 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Little-endian, as fixed-size fields are.
     */
    public void writeFixed(long value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    /**
     * Length-delimited: the byte count as a varint, then the bytes.
     */
    public void writeBytes(byte[] value) {
        writeVarint(value.length);
        out.write(value, 0, value.length);
    }
}
