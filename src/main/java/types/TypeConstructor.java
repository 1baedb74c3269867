/*
 * Gives a type's direct supertypes as a raw Collection whose elements callers must cast, plus its
 * declaring classifier descriptor.
 */
package types;

import java.util.Collection;

import descriptors.ClassifierDescriptor;

/** The constructor of a type: its direct supertypes and the declaration it comes from. */
public interface TypeConstructor {
    Collection getSupertypes();

    ClassifierDescriptor getDeclarationDescriptor();
}
