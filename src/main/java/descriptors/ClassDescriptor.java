/*
 * Extends ClassifierDescriptor with access to the class's TypeConstructor.
 */
package descriptors;

import types.TypeConstructor;

/** The declaration of a class, with the constructor of its type. */
public interface ClassDescriptor extends ClassifierDescriptor {
    TypeConstructor getTypeConstructor();
}
