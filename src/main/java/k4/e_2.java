package k4;

/** One step of a generated hashCode. */
public final class e_2 {
    private e_2() {
    }

    /** Adds the hash of a nullable string to the running hash, then multiplies by the factor. */
    public static int h(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
