/*
 * Holds the container and the declaration of a property read through two receivers. Both fields
 * are final and set once.
 */
package callables;

import members.PropertyDecl;

/** A reflected property with two receivers. */
public class Property2Impl {
    public final MemberContainer container;
    public final PropertyDecl descriptor;

    public Property2Impl(MemberContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
