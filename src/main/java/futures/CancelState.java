/*
 * BaseFuture.cancel stores it as the value, and get() then throws CancellationException; the flag
 * only records what cancel was asked for.
 */
package futures;

/** The value of a future that was cancelled before it had a result. */
public final class CancelState {
    public final boolean mayInterruptIfRunning;

    public CancelState(boolean mayInterruptIfRunning) {
        this.mayInterruptIfRunning = mayInterruptIfRunning;
    }
}
