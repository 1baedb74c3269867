/*
 * equals treats two nulls as equal and one null as unequal. startsWith gives false for a null
 * text.
 */
package text;

/** Null-safe comparisons of texts. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            // At this point one of the two is null, so the result is true only when both are.
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static boolean startsWith(String text, String prefix) {
        return text != null && text.startsWith(prefix);
    }
}
