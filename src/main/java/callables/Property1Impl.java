/*
 * Holds the container and the declaration of a property read through one receiver. Both fields are
 * final and set once.
 */
package callables;

import members.PropertyDecl;

/** A reflected property with one receiver. */
public class Property1Impl {
    public final MemberContainer container;
    public final PropertyDecl descriptor;

    public Property1Impl(MemberContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
