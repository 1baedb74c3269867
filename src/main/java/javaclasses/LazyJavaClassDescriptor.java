package javaclasses;

import descriptors.ClassDescriptor;

/** The declaration of a Java class, read when first needed. */
public interface LazyJavaClassDescriptor extends ClassDescriptor {
}
