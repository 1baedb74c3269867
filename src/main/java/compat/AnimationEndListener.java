/*
 * Reacts to the end of a ViewPropertyAnimator run, and only for kind 2, by setting the animated
 * view to GONE. Every other kind ends without any effect.
 */
package compat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Runs when a view animation ends. Kind 2 ends an action mode's fade-out: the faded context view
 * is hidden. {@code target} is the callback wrapper that started the fade.
 */
public final class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;

    public final Object target;

    public AnimationEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
        }
    }
}
