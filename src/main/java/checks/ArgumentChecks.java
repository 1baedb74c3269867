package checks;

/** Argument checks of compiled Kotlin code. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws when a non-null value is null, naming it. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
