/*
 * Drives a TransitionSet from its children's start and end callbacks. Kind 0 needs parent set
 * before any callback and shares the set's started flag and remainingChildren count. started keeps
 * notifyStart to one call per run of the set. Kind 1 needs next set and never touches the count.
 */
package app.transition;

/**
 * Listens to a child of a TransitionSet. Made with no arguments (kind 0), it tells the set when
 * its first child starts and ends the set once every child has ended. Made with kind 1 and a
 * transition, it starts that transition when the child ends, which chains a sequential set.
 */
public final class ChildTransitionListener {
    public final int kind;
    public final Transition next;
    public TransitionSet parent;

    public ChildTransitionListener() {
        this(0, null);
    }

    public ChildTransitionListener(int kind, Transition next) {
        this.kind = kind;
        this.next = next;
    }

    public void onTransitionStart(Transition transition) {
        if (kind == 0 && !parent.started) {
            parent.started = true;
            parent.notifyStart();
        }
    }

    public void onTransitionEnd(Transition transition) {
        // The listener removes itself from the child before anything else, so it fires once per
        // child run.
        transition.listeners.remove(this);
        if (kind != 0) {
            next.start();
            return;
        }
        // With three children, remainingChildren goes 3, 2, 1, 0; only the last end resets started
        // and ends the set.
        parent.remainingChildren--;
        if (parent.remainingChildren == 0) {
            parent.started = false;
            parent.end();
        }
    }
}
