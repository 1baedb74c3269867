/*
 * FieldSet writes a GROUP value by calling this, with no length prefix.
 */
package wire;

/**
 * A message that writes its own fields.
 */
public interface GroupMessage {
    void writeTo(CodedWriter writer);
}
