/*
 * A mutable holder: State is created with the drawable, and frameLoader is an untyped Object that
 * stays null until assigned.
 */
package gif;

/** Glide's GIF drawable; state holds its frame loader. */
public class GifDrawable {
    public final State state = new State();

    /** The state of a GIF drawable. */
    public static final class State {
        public Object frameLoader;
    }
}
