/*
 * Records each view's visibility before and after a scene change and builds an alpha animator from
 * the pair, or none. Both capture methods store the same key, and createAnimator compares the two
 * snapshots against the mode bits. A view that is visible at both ends, or at neither, gets null,
 * which means no animation.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades views as they appear or disappear. The mode bits say which: 1 fades in the views that
 * become visible, 2 fades out the views that stop being visible.
 */
public class ModeTransition extends Transition {
    /**
     * The key is namespaced by class so it cannot clash with other transitions' keys in the shared
     * values map.
     */
    private static final String VISIBILITY = "app.transition.ModeTransition:visibility";

    public final int mode;

    public ModeTransition(int mode) {
        this.mode = mode;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put(VISIBILITY, transitionValues.view.getVisibility());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put(VISIBILITY, transitionValues.view.getVisibility());
    }

    private static boolean isVisible(TransitionValues transitionValues) {
        // Null snapshots and missing keys count as not visible, and INVISIBLE and GONE both count
        // as hidden.
        return transitionValues != null && Integer.valueOf(View.VISIBLE).equals(transitionValues.values.get(VISIBILITY));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        boolean wasVisible = isVisible(startValues);
        boolean isVisible = isVisible(endValues);
        if ((mode & 1) != 0 && isVisible && !wasVisible) {
            // The fade runs from 0 to the view's current alpha, so a view left at 0.5 ends at 0.5,
            // not 1.
            return ObjectAnimator.ofFloat(endValues.view, View.ALPHA, 0f, endValues.view.getAlpha());
        }
        if ((mode & 2) != 0 && wasVisible && !isVisible) {
            // The view is shown while it fades out, then given back its end visibility.
            final View view = startValues.view;
            // The visibility is read before the view is forced visible, so the end listener can
            // restore it.
            final int endVisibility = view.getVisibility();
            final float alpha = view.getAlpha();
            view.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ended) {
                    // Alpha is restored as well as visibility, so the next time the view is shown
                    // it is not left transparent.
                    view.setAlpha(alpha);
                    view.setVisibility(endVisibility);
                }
            });
            return animator;
        }
        return null;
    }
}
