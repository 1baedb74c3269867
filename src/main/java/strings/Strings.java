package strings;

/** String building of compiled Kotlin code. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The end of a generated toString. */
    public static String finishToString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
