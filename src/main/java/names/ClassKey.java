/*
 * Stores a package QualifiedName at construction; packageName returns that same instance.
 */
package names;

/** Identifies a class by its package and name. */
public final class ClassKey {
    private final QualifiedName packageFqName;

    public ClassKey(QualifiedName packageFqName) {
        this.packageFqName = packageFqName;
    }

    public QualifiedName packageName() {
        return packageFqName;
    }
}
