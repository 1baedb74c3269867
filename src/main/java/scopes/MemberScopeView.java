/*
 * Declares finding a classifier by simple name, given where the lookup comes from.
 */
package scopes;

import descriptors.Classifier;

import lookup.LookupLocation;

import names.SimpleName;

/** The members of a class or package, looked up by name. */
public interface MemberScopeView {
    Classifier getContributedClassifier(SimpleName name, LookupLocation location);
}
