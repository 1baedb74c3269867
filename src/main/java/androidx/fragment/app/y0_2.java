package androidx.fragment.app;

/** A special-effects operation on a fragment; c(effect) marks one of its effects complete. */
public class y0_2 {
    public z_2 c;
    public final java.util.HashSet<e_2> pendingEffects = new java.util.HashSet<>();

    public void c(e_2 effect) {
        pendingEffects.remove(effect);
    }
}
