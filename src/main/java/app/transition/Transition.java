/*
 * A transition captures per-view values over the scene root's tree twice. A call to playTransition
 * with isStart true fills startValues; a later call with false fills endValues, then builds the
 * animators and starts them. The animators pair each end view with its start values. Subclasses
 * supply the capture hooks and createAnimator. start applies the shared duration, delay and
 * interpolator to every animator and removes each one as it ends, so end() runs when the animators
 * list empties. clone resets listeners, animators and captured values, so a copy plays on its own.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.PathMotion;
import androidx.transition.TransitionPropagation;

import java.util.ArrayList;


/**
 * An animated change of the views under a scene root. It captures the views' values before and
 * after the change, builds an animator for each view whose values changed, runs them with its
 * duration, start delay and interpolator, and tells its listeners when it starts and ends.
 * Subclasses capture the values they animate and build the animators.
 */
public abstract class Transition implements Cloneable {
    public TransitionSet parent;
    /**
     * Views this transition is limited to; isValidTarget compares views against it with contains.
     */
    public ArrayList targets = new ArrayList();
    /**
     * -1 means unset: start then keeps each animator's own duration, and any value of 0 or more
     * overrides it.
     */
    public long duration = -1;
    /**
     * -1 means unset; only values above 0 are added to an animator's own delay, so 100 on an
     * animator already delayed 50 gives 150.
     */
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public TransitionPropagation propagation;
    public PathMotion pathMotion;
    public ArrayList<ChildTransitionListener> listeners = new ArrayList<>();
    /**
     * Animators built by createAnimators that have not yet ended; the end listener added in start
     * removes each one.
     */
    public ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Each pass clears only its own map, so the start values last until the end pass has used
     * them.
     */
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** Captures what a transition needs at both ends beside its own values; a plain one, nothing. */
    public void captureValues(TransitionValues transitionValues) {
    }

    /** Builds the animator of one view from its start and end values (either may be null). */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    /** A transition with no targets takes every view; otherwise only its targets. */
    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    public void addListener(ChildTransitionListener listener) {
        listeners.add(listener);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPropagation(TransitionPropagation propagation) {
        this.propagation = propagation;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    /** A single transition has no children to order, so only a set changes here. */
    public void setOrdering() {
    }

    /**
     * Captures the values of the views under the scene root: the start values when isStart, else
     * the end values, after which the animators are built and run.
     */
    public void playTransition(ViewGroup sceneRoot, boolean isStart) {
        TransitionValuesMaps values = isStart ? startValues : endValues;
        // Clearing first drops views captured by an earlier pass that are no longer in the tree.
        values.viewValues.clear();
        captureHierarchy(sceneRoot, isStart, values);
        if (!isStart) {
            // The start pass must already have run, because each end view looks up its start
            // values here.
            createAnimators(sceneRoot, startValues, endValues, new ArrayList(startValues.viewValues.values()), new ArrayList(endValues.viewValues.values()));
            start();
        }
    }

    /**
     * Depth-first: the view, then each child in child order. captureValues runs after the start or
     * end hook in both passes.
     */
    private void captureHierarchy(View view, boolean isStart, TransitionValuesMaps values) {
        TransitionValues transitionValues = new TransitionValues(view);
        if (isStart) {
            captureStartValues(transitionValues);
        } else {
            captureEndValues(transitionValues);
        }
        captureValues(transitionValues);
        // A later put for the same view replaces its earlier entry.
        values.viewValues.put(view, transitionValues);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), isStart, values);
            }
        }
    }

    /** Builds an animator for each view that this transition takes, present at either end. */
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startList, ArrayList endList) {
        // End views come first: a view present at both ends gets both values, and a view new at
        // the end gets null start values.
        for (Object item : endList) {
            TransitionValues end = (TransitionValues) item;
            if (isValidTarget(end.view)) {
                addAnimator(createAnimator(sceneRoot, startValues.viewValues.get(end.view), end));
            }
        }
        for (Object item : startList) {
            TransitionValues start = (TransitionValues) item;
            // Then the start views missing from the end pass, that is the removed views, get a
            // null end.
            if (isValidTarget(start.view) && !endValues.viewValues.containsKey(start.view)) {
                addAnimator(createAnimator(sceneRoot, start, null));
            }
        }
    }

    private void addAnimator(Animator animator) {
        // A null animator means the subclass has nothing to animate for that view, so it is
        // dropped.
        if (animator != null) {
            animators.add(animator);
        }
    }

    /** Runs the animators; the transition ends when the last one ends, or at once with none. */
    public void start() {
        // Listeners hear start before any animator runs. With no animators they hear end right
        // after.
        notifyStart();
        if (animators.isEmpty()) {
            end();
            return;
        }
        // Iterates a copy because the end listener below removes animators from the live list.
        for (Animator animator : new ArrayList<>(animators)) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            // Added to the delay the animator already has, for example 100 plus 50 gives 150.
            if (startDelay > 0) {
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ended) {
                    // Removing each finished animator and ending only on an empty list makes end()
                    // follow the last one, whatever order they finish in.
                    animators.remove(ended);
                    if (animators.isEmpty()) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    public void notifyStart() {
        // A copy lets a listener add or remove listeners while it is being notified.
        for (ChildTransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void end() {
        for (ChildTransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    public void cancel() {
        // Cancelling a started animator also fires its end callback, so the listener from start
        // removes it and end() follows the last one.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
    }

    public void pause(View sceneRoot) {
        // Pausing fires no end callback, so the live list is walked directly.
        for (Animator animator : animators) {
            animator.pause();
        }
    }

    /** Lets the paused animators of this transition run on. */
    public void transitionStart(ViewGroup sceneRoot) {
        for (Animator animator : animators) {
            animator.resume();
        }
    }

    public String toStringWithIndent(String indent) {
        // Unset values (-1) and an empty target list are left out. An X with duration 300 and
        // delay 0 gives "X: duration 300 delay 0 ".
        StringBuilder text = new StringBuilder(indent).append(getClass().getSimpleName()).append(": ");
        if (duration != -1) {
            text.append("duration ").append(duration).append(' ');
        }
        if (startDelay != -1) {
            text.append("delay ").append(startDelay).append(' ');
        }
        if (!targets.isEmpty()) {
            text.append("targets ").append(targets);
        }
        return text.toString();
    }

    /** A copy with the same settings and targets, and no listeners, animators or captured values. */
    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly, so the lists and maps are replaced here.
            // parent, interpolator, propagation and pathMotion stay shared.
            Transition clone = (Transition) super.clone();
            clone.targets = new ArrayList(targets);
            clone.listeners = new ArrayList<>();
            clone.animators = new ArrayList<>();
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Unreachable while Transition implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
