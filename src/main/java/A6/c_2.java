package A6;

/** The end of a generated toString. */
public final class c_2 {
    private c_2() {
    }

    public static String m(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
