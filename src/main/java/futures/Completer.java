/*
 * The Failure is stored only when compareAndSetValue replaces a null value; FutureState.complete
 * then runs. A future that already has a value keeps it, and the error is dropped.
 */
package futures;

import concurrent.FutureState;

/** Completes a future from a task's outcome; setException fails it with the task's error. */
public class Completer {
    public final BaseFuture future;

    public Completer(BaseFuture future) {
        this.future = future;
    }

    public void setException(Throwable error) {
        if (FutureState.ATOMIC.compareAndSetValue(future, null, new BaseFuture.Failure(error))) {
            FutureState.complete(future);
        }
    }
}
