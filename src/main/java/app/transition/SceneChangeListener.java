/*
 * Both a pre-draw and an attach-state listener on one scene root, it runs at most once. The first
 * pre-draw unregisters it, adds the transition to the root's running list and plays the end pass.
 * A detach before that only unregisters it. Both fields must be set before it is registered, since
 * each path reads sceneRoot.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Plays a delayed transition on its scene root at the first draw after the scene changed, and
 * drops it if the root leaves the window before that.
 */
public final class SceneChangeListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    /**
     * Drops both callbacks and the root's pending entry, so neither path can run again for this
     * root.
     */
    private void remove() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingScenes.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        remove();
        // The running list for a root is created on first use, and the transition joins it before
        // it plays.
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(sceneRoot);
        if (running == null) {
            running = new ArrayList();
            TransitionManager.getRunningTransitions().put(sceneRoot, running);
        }
        running.add(transition);
        transition.playTransition(sceneRoot, false);
        // Returning true lets this frame draw.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        remove();
    }
}
