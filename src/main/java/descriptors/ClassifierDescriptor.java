/*
 * getOriginal returns a ClassifierDescriptor, so unwrapping a substituted declaration stays within
 * classifiers.
 */
package descriptors;

/** The declaration of a class or type parameter; getOriginal is the declaration before substitution. */
public interface ClassifierDescriptor {
    ClassifierDescriptor getOriginal();
}
