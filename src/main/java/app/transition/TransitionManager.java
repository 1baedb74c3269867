/*
 * Starts an animated change of a view hierarchy. beginDelayedTransition records the scene root as
 * pending and clones the given or default transition. It then hooks a listener onto the root's
 * attach state and its pre-draw pass. State is shared through a static list of pending roots and a
 * per-thread map of running transitions keyed by scene root, which getRunningTransitions creates
 * on first use.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import se.sfbio.mobile.android.R;

public abstract class TransitionManager {
    /**
     * Built once in the static block. beginDelayedTransition plays a clone of it, never the
     * instance itself, so one run leaves the shared set unchanged.
     */
    public static final DefaultTransition defaultTransition;
    /**
     * Holds a weak reference to one map per thread, so an unused map can be collected and is
     * rebuilt on the next request.
     */
    public static final ThreadLocal runningTransitions = new ThreadLocal();
    /**
     * Scene roots that already have a transition pending; further beginDelayedTransition calls
     * skip any root listed here. It is a plain ArrayList, so it must only be used from one thread.
     */
    public static final ArrayList pendingScenes = new ArrayList();

    static {
        DefaultTransition transitionSet = new DefaultTransition();
        // Cleared before the children are added; the children are, in order, ModeTransition(2), a
        // Fade and ModeTransition(1).
        transitionSet.playTogether = false;
        transitionSet.addTransition(new ModeTransition(2));
        transitionSet.addTransition(new Fade());
        transitionSet.addTransition(new ModeTransition(1));
        defaultTransition = transitionSet;
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        ArrayList arrayList = TransitionManager.pendingScenes;
        // Returns early for a root that is already pending, so a second call does not stack
        // another transition on it.
        if (arrayList.contains(sceneRoot)) {
            return;
        }
        // A root that has not been laid out yet is neither recorded nor animated.
        if (!sceneRoot.isLaidOut()) {
            return;
        }
        arrayList.add(sceneRoot);
        if (transition == null) {
            // A null transition falls back to the shared default set.
            transition = TransitionManager.defaultTransition;
        }
        // Cloning leaves the shared or caller-owned instance untouched while this run works on the
        // copy.
        Transition transitionClone = transition.clone();
        ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList arrayList2 = (ArrayList) runningTransitions.get(sceneRoot);
        // Transitions already recorded as running on this root get transitionStart with the root
        // before the new clone plays.
        if (arrayList2 != null && arrayList2.size() > 0) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).transitionStart(sceneRoot);
            }
        }
        if (transitionClone != null) {
            transitionClone.playTransition(sceneRoot, true);
        }
        int i = R.id.transition_current_scene;
        if (sceneRoot.getTag(i) != null) {
            throw new ClassCastException();
        }
        sceneRoot.setTag(i, null);
        if (transitionClone != null) {
            // The listener holds the clone and the root, and it is registered both for
            // attach-state changes and for the root's next pre-draw pass.
            SceneChangeListener sceneChangeListener = new SceneChangeListener();
            sceneChangeListener.transition = transitionClone;
            sceneChangeListener.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(sceneChangeListener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneChangeListener);
        }
    }

    /**
     * Returns the calling thread's map. A new empty map is created and cached when none exists or
     * the weak reference has been cleared, so two threads never share a map.
     */
    public static ArrayMap getRunningTransitions() {
        ThreadLocal threadLocal = TransitionManager.runningTransitions;

        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            ArrayMap arrayMap = (ArrayMap) weakReference.get();
            if (arrayMap != null) {
                return arrayMap;
            }
        }
        ArrayMap arrayMap2 = new ArrayMap(0);
        threadLocal.set(new WeakReference(arrayMap2));
        return arrayMap2;
    }
}
