/*
 * Holds the container and the declaration of a property read with no receiver. Both fields are
 * final and set once.
 */
package callables;

import members.PropertyDecl;

/** A reflected property without receivers. */
public class Property0Impl {
    public final MemberContainer container;
    public final PropertyDecl descriptor;

    public Property0Impl(MemberContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
