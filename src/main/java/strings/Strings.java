/*
 * Static helpers that compiled Kotlin code calls to build strings piece by piece and to fold
 * nullable strings into a hashCode. They share no state.
 */
package strings;

/** String helpers of compiled Kotlin code: building, hashing. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * One step of a generated hashCode: adds the hash of a nullable string to the running hash,
     * then multiplies by the factor.
     */
    public static int hashStep(String value, int hash, int factor) {
        // A null value adds 0. For example, hash 2 and factor 31 give 62 both for null and for a
        // string whose hash is 0. The product wraps silently on int overflow.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** The end of a generated toString. */
    public static String finishToString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
