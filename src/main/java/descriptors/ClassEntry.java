/*
 * Nested classes are looked up through innerScope, a member scope view of the class.
 */
package descriptors;

import scopes.MemberScopeView;

/** A resolved class; its inner scope holds its nested classes. */
public interface ClassEntry extends Classifier {
    MemberScopeView innerScope();
}
