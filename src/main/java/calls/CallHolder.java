/*
 * Keeps one reference to a call object, fixed at construction.
 */
package calls;

/** Delivers the result of a network call on another thread; call is the call it delivers for. */
public final class CallHolder {
    public final Object call;

    public CallHolder(Object call) {
        this.call = call;
    }
}
