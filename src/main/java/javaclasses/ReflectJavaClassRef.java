/*
 * Wraps a reflected Class and gives its name, exactly as Class.getName returns it (nested classes
 * keep their $), as a QualifiedName.
 */
package javaclasses;

import names.QualifiedName;

/** A Java class seen through reflection. */
public final class ReflectJavaClassRef {
    public final Class klass;

    public ReflectJavaClassRef(Class klass) {
        this.klass = klass;
    }

    public QualifiedName fqName() {
        return new QualifiedName(klass.getName());
    }
}
