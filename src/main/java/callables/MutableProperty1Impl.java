/*
 * Adds nothing to Property1Impl but its type; the constructor passes both arguments on.
 */
package callables;

import members.PropertyDecl;

/** A reflected var property with one receiver. */
public class MutableProperty1Impl extends Property1Impl {
    public MutableProperty1Impl(MemberContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
