/*
 * Every instance creates its own empty FieldSet for extension values.
 */
package wire;

/**
 * A message that carries extension fields beside its own.
 */
public class ExtendableMessage {
    public final FieldSet extensions = new FieldSet();
}
