/*
 * Wraps one identifier string. The constructor is private, so instances come only from the
 * identifier factory, and asString returns the string as given.
 */
package names;

/** One identifier of a declaration. */
public final class SimpleName {
    private final String identifier;

    private SimpleName(String identifier) {
        this.identifier = identifier;
    }

    public static SimpleName identifier(String identifier) {
        return new SimpleName(identifier);
    }

    public String asString() {
        return identifier;
    }
}
