/*
 * Holds an animation effect's info, which points to the EffectOperation it belongs to.
 */
package androidx.fragment.app;

/** An animation effect of a fragment operation; info holds the operation it belongs to. */
public class AnimationEffect {
    public Info info;

    public static class Info {
        public EffectOperation operation;
    }
}
