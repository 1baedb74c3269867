/*
 * Takes a simple name together with a reflected Java class reference and returns a ClassEntry.
 */
package fragments;

import descriptors.ClassEntry;

import javaclasses.ReflectJavaClassRef;

import names.SimpleName;

/** The Java classes of one package. */
public interface JavaPackageScope {
    ClassEntry findClass(SimpleName name, ReflectJavaClassRef javaClass);
}
