package o2;

/** Glide's GIF drawable; a is its state, whose b is the frame loader. */
public class b_2 {
    public final State a = new State();

    /** The state of a GIF drawable. */
    public static final class State {
        public Object b;
    }
}
