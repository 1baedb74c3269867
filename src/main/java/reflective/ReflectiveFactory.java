/*
 * Holds only a kind number, fixed at construction.
 */
package reflective;

/** One of several small helpers, picked by kind. */
public class ReflectiveFactory {
    public final int kind;

    public ReflectiveFactory(int kind) {
        this.kind = kind;
    }
}
