/*
 * Tracks an operation's pending effects in a HashSet. Removing an effect that is not in the set
 * does nothing, and AnimationEffect keeps identity equality.
 */
package androidx.fragment.app;

/**
 * A special-effects operation on a fragment; completeEffect(effect) marks one of its effects
 * complete.
 */
public class EffectOperation {
    public EffectFragment fragment;
    public final java.util.HashSet<AnimationEffect> pendingEffects = new java.util.HashSet<>();

    public void completeEffect(AnimationEffect effect) {
        pendingEffects.remove(effect);
    }
}
