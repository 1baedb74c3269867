/*
 * checkNotNull throws NullPointerException naming the parameter. areEqual compares with equals and
 * treats two nulls as equal.
 */
package util;

/** Null checks and null-safe equality of compiled Kotlin code. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws when the named parameter is null. */
    public static void checkNotNull(String parameterName, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // first's equals decides, so areEqual(a, b) and areEqual(b, a) can differ when an equals
        // is not symmetric.
        return first == null ? second == null : first.equals(second);
    }
}
