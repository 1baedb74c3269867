/*
 * Completion happens once, under the object's lock: complete() stores the value and wakes any
 * thread blocked in get(). Cancelling and failing are only special values stored the same way.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A result that arrives later. value is null until the future completes; then it holds the
 * result (NULL for a null result), a Failure or a CancelState.
 */
public abstract class BaseFuture {
    /**
     * A sentinel: a null value means "not yet complete", so a null result is stored as NULL and
     * get() turns it back into null.
     */
    public static final Object NULL = new Object();

    public volatile Object value;

    protected synchronized boolean complete(Object result) {
        // The first completion wins; later complete() or cancel() calls return false and leave the
        // value unchanged.
        if (value != null) {
            return false;
        }
        value = result == null ? NULL : result;
        // Wakes the threads waiting in get().
        notifyAll();
        return true;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only records the flag in a CancelState; nothing is interrupted here. It returns false if
        // the future has already completed.
        return complete(new CancelState(mayInterruptIfRunning));
    }

    /** Waits for the result; a cancelled future throws CancellationException. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The loop re-checks after every wake-up, including spurious ones, until a value is
        // present.
        while (value == null) {
            wait();
        }
        if (value instanceof CancelState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).error);
        }
        return value == NULL ? null : value;
    }

    /** The value of a future whose task failed. */
    public static final class Failure {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
