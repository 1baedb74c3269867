/*
 * Adds nothing to Property0Impl but its type; the constructor passes both arguments on.
 */
package callables;

import members.PropertyDecl;

/** A reflected var property without receivers. */
public class MutableProperty0Impl extends Property0Impl {
    public MutableProperty0Impl(MemberContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
