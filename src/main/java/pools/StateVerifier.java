package pools;

/** The pool state that a pooled object carries while it is in use. */
public final class StateVerifier {
}
