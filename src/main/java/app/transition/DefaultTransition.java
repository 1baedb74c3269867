package app.transition;

/** The transition that TransitionManager plays when it is given none; it sets the children. */
public class DefaultTransition extends TransitionSet {
}
