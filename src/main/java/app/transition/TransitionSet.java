/*
 * Groups child transitions so they act as one. Most overrides forward the call to every child, and
 * start either runs all children at once or chains them so each begins when the previous one ends.
 * Settings made on the set (interpolator, ordering, propagation, path motion) are recorded in
 * flags so that addTransition can copy them onto children added later. clone deep-copies the child
 * list and re-parents each copy, and createAnimators spreads the set's start delay over its
 * children.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.PathMotion;
import androidx.transition.TransitionPropagation;

import java.util.ArrayList;
import java.util.Iterator;

import strings.Strings;



public class TransitionSet extends Transition {
    /**
     * Child count captured at start, alongside the shared child listener that start attaches to
     * every child.
     */
    public int remainingChildren;
    public ArrayList transitions = new ArrayList();
    /**
     * True runs the children at the same time. False chains them in list order, and
     * createAnimators then applies the set's start delay only to the first child.
     */
    public boolean playTogether = true;
    public boolean started = false;
    /**
     * Bit mask of settings made on the set: 1 interpolator, 2 ordering, 4 propagation, 8 path
     * motion. addTransition reads it to copy each recorded setting onto new children.
     */
    public int flags = 0;

    /**
     * Removes the view from every child and then from the set's own targets, so no child keeps a
     * target the set has dropped.
     */
    @Override
    public final void removeTarget(View view) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).removeTarget(view);
        }
        this.targets.remove(view);
    }

    @Override
    public final void pause(View view) {
        // Pauses the set's own state through super, then pauses each child on the same view.
        super.pause(view);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).pause(view);
        }
    }

    @Override
    public final void start() {
        // An empty set still reports a start and an end, so anything waiting for completion is not
        // left waiting.
        if (this.transitions.isEmpty()) {
            notifyStart();
            end();
            return;
        }
        // One listener instance is shared by all children and linked back to this set through
        // parent.
        ChildTransitionListener childListener = new ChildTransitionListener();
        childListener.parent = this;
        Iterator it = this.transitions.iterator();
        while (it.hasNext()) {
            ((Transition) it.next()).addListener(childListener);
        }
        // The counter starts at the number of children; for three children it begins at 3.
        this.remainingChildren = this.transitions.size();
        if (!this.playTogether) {
            // Chains the children in pairs: child i-1 gets a listener holding child i. For [A, B,
            // C], A's listener refers to B and B's to C, so starting A begins the whole chain.
            for (int i = 1; i < this.transitions.size(); i++) {
                Transition transition = (Transition) this.transitions.get(i - 1);
                Transition transition2 = (Transition) this.transitions.get(i);
                transition.addListener(new ChildTransitionListener(1, transition2));
            }
            Transition transition4 = (Transition) this.transitions.get(0);
            // Only the first child is started directly; the others are reached through the chain.
            if (transition4 != null) {
                transition4.start();
                return;
            }
            return;
        }
        // In concurrent mode every child is started at once.
        Iterator it2 = this.transitions.iterator();
        while (it2.hasNext()) {
            ((Transition) it2.next()).start();
        }
    }

    @Override
    public final void setDuration(long j) {
        ArrayList arrayList;
        // The set keeps any duration, negative included, but only a non-negative value is pushed
        // to children. addTransition applies the same check to children added later.
        this.duration = j;
        if (j < 0 || (arrayList = this.transitions) == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setDuration(j);
        }
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
        // Recorded in flags so that children added after this call also get the path motion.
        this.flags |= 8;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        // The flag bit is set before the children are updated, so addTransition copies this
        // interpolator onto any child added later.
        this.flags |= 1;
        ArrayList arrayList = this.transitions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Transition) this.transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        this.interpolator = timeInterpolator;
    }

    @Override
    public final void setPropagation(TransitionPropagation propagation) {
        // addTransition passes this.propagation to later children whenever bit 4 is set.
        super.setPropagation(propagation);
        this.flags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); i++) {
                ((Transition) this.transitions.get(i)).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void setOrdering() {
        // Ordering carries no value, so the flag bit alone is enough to repeat it on later
        // children.
        this.flags |= 2;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setOrdering();
        }
    }

    @Override
    public final void setStartDelay(long j) {
        // Only the set's own delay is stored here; children receive it when createAnimators runs.
        this.startDelay = j;
    }

    @Override
    public final String toStringWithIndent(String str) {
        // Appends each child's description on its own line with two more spaces of indent, so each
        // level of nesting indents further. With indent "", a child prints at "  " and a
        // grandchild at "    ".
        String stringWithIndent = super.toStringWithIndent(str);
        for (int i = 0; i < this.transitions.size(); i++) {
            StringBuilder builder = Strings.concat(stringWithIndent, "\n");
            builder.append(((Transition) this.transitions.get(i)).toStringWithIndent(str + "  "));
            stringWithIndent = builder.toString();
        }
        return stringWithIndent;
    }

    /**
     * Adopts the child and brings it in line with settings already made on the set. Example: after
     * setDuration(300) and setInterpolator(x), flags is 1 and duration is 300. A child added
     * afterwards gets duration 300 and interpolator x, while its ordering, propagation and path
     * motion are left alone.
     */
    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        long j = this.duration;
        // A negative duration on the set is not passed down, so the child keeps its own.
        if (j >= 0) {
            transition.setDuration(j);
        }
        if ((this.flags & 1) != 0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.flags & 2) != 0) {
            transition.setOrdering();
        }
        if ((this.flags & 4) != 0) {
            transition.setPropagation(this.propagation);
        }
        if ((this.flags & 8) != 0) {
            transition.setPathMotion(this.pathMotion);
        }
    }

    /**
     * Adds the view to every child and to the set's own list, mirroring removeTarget.
     */
    @Override
    public final void addTarget(View view) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).addTarget(view);
        }
        this.targets.add(view);
    }

    @Override
    public final void cancel() {
        // Cancels the set's own state through super first, then each child.
        super.cancel();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).cancel();
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // A view the set rejects is skipped for all children. Otherwise each child that accepts
        // the view captures start values and is added to targetedTransitions, so the values object
        // records which children captured it.
        if (isValidTarget(transitionValues.view)) {
            Iterator it = this.transitions.iterator();
            while (it.hasNext()) {
                Transition transition = (Transition) it.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        // Unlike the start and end captures, this hands every value to every child without
        // checking targets.
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).captureValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // Uses the same two-level target filtering as captureStartValues, but for end values.
        if (isValidTarget(transitionValues.view)) {
            Iterator it = this.transitions.iterator();
            while (it.hasNext()) {
                Transition transition = (Transition) it.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        // The child list is replaced so the copy gets its own child clones, each re-parented to
        // the copy rather than to this set.
        TransitionSet transitionSet = (TransitionSet) super.clone();
        transitionSet.transitions = new ArrayList();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Transition clone = ((Transition) this.transitions.get(i)).clone();
            transitionSet.transitions.add(clone);
            clone.parent = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final void createAnimators(ViewGroup viewGroup, TransitionValuesMaps transitionValuesMaps, TransitionValuesMaps transitionValuesMaps2, ArrayList arrayList, ArrayList arrayList2) {
        // Worked example with a set delay of 100. In concurrent mode, a child with delay 50 gets
        // 150 and a child with 0 gets 100. In sequential mode only child 0 is adjusted, since the
        // later children start when the previous one ends.
        long j = this.startDelay;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Transition transition = (Transition) this.transitions.get(i);
            if (j > 0 && (this.playTogether || i == 0)) {
                long j2 = transition.startDelay;
                if (j2 > 0) {
                    transition.setStartDelay(j2 + j);
                } else {
                    transition.setStartDelay(j);
                }
            }
            transition.createAnimators(viewGroup, transitionValuesMaps, transitionValuesMaps2, arrayList, arrayList2);
        }
    }

    @Override
    public final void transitionStart(ViewGroup viewGroup) {
        // Runs super first, then each child with the same root.
        super.transitionStart(viewGroup);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).transitionStart(viewGroup);
        }
    }
}
