/*
 * Holds mutable fields: the dispatch and extension receivers, both null until set, and whether the
 * property is a var.
 */
package members;

/** A property declaration; a property has up to two receivers and is a var or a val. */
public class PropertyDecl {
    public ReceiverParameterDecl dispatchReceiver;
    public ReceiverParameterDecl extensionReceiver;
    public boolean isVar;
}
