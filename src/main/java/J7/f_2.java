package J7;

/** okio's buffer of bytes. */
public final class f_2 {
    public final StringBuilder a = new StringBuilder();

    /** Appends the text. */
    public f_2 V(String text) {
        a.append(text);
        return this;
    }
}
