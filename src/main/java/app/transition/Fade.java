/*
 * Uses both mode bits (1 | 2 = 3), so appearing views fade in and disappearing ones fade out.
 */
package app.transition;

/** Fades in the views that appear and fades out the views that disappear. */
public class Fade extends ModeTransition {
    public Fade() {
        super(1 | 2);
    }
}
