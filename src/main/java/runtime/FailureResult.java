/*
 * Holds a thrown Throwable, fixed at construction.
 */
package runtime;

/** The failed outcome of a call, holding what it threw. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
