/*
 * Holds only the final kind it was created with.
 */
package factories;

/** One of several small helpers, picked by kind. */
public class JsonUtils2 {
    public final int kind;

    public JsonUtils2(int kind) {
        this.kind = kind;
    }
}
