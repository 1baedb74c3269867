/*
 * Collects text in a StringBuilder; writeUtf8 returns the buffer so that calls can be chained.
 */
package paths;

/** okio's buffer of bytes. */
public final class TextBuffer {
    public final StringBuilder text = new StringBuilder();

    /** Appends the text. */
    public TextBuffer writeUtf8(String text) {
        this.text.append(text);
        return this;
    }
}
