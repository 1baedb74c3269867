/*
 * Appends separator and then name to the builder, changing it, and returns its whole text; for
 * example, "a" with "/" and "b" gives "a/b".
 */
package strings;

/** String joining of compiled Kotlin code. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
