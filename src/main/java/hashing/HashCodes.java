/*
 * For example, combine(null, 7, 31) gives (7 + 0) * 31 = 217; int arithmetic wraps on overflow.
 */
package hashing;

/** One step of a generated hashCode. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the hash of a nullable string to the running hash, then multiplies by the factor. */
    public static int combine(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
