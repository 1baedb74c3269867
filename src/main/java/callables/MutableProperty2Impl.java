/*
 * Adds nothing to Property2Impl but its type; the constructor passes both arguments on.
 */
package callables;

import members.PropertyDecl;

/** A reflected var property with two receivers. */
public class MutableProperty2Impl extends Property2Impl {
    public MutableProperty2Impl(MemberContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
