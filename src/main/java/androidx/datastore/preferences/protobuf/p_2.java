package androidx.datastore.preferences.protobuf;

/** Small helpers that compiled code shares. Not a class of the datastore library. */
public final class p_2 {
    private p_2() {
    }

    /** Adds an int to the running hash of a generated hashCode, then multiplies by the factor. */
    public static int c(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
