/*
 * Wraps a dotted name string and derives its parent name.
 */
package names;

/** A dotted name such as a package or class name; the root package is "". */
public final class QualifiedName {
    public final String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    public QualifiedName parent() {
        // Example: "a.b.C" gives "a.b", and a name without dots such as "a" gives the root "".
        int dot = name.lastIndexOf('.');
        return new QualifiedName(dot < 0 ? "" : name.substring(0, dot));
    }
}
