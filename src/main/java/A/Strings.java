package A;

/** String building of compiled Kotlin code. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
