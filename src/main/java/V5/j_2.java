package V5;

/** Null-safe equality and not-null checks of compiled Kotlin code. */
public final class j_2 {
    private j_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Throws when the value of the named expression is null. */
    public static void e(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
