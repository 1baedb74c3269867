/*
 * A direct set() goes through BaseFuture.complete, so the first result wins. setFuture only
 * records a source, which get() reads later.
 */
package futures;

import java.util.concurrent.ExecutionException;

/** A future whose result is set from outside: directly, or as the result of another future. */
public class SettableResult extends BaseFuture {
    private BaseFuture source;

    public boolean set(Object result) {
        return complete(result);
    }

    /** Takes the result of another future, which get() then waits for. */
    public synchronized boolean setFuture(BaseFuture future) {
        // Refused once a result or an earlier source is present. A set() after setFuture still
        // succeeds, and the source is then ignored.
        if (value != null || source != null) {
            return false;
        }
        source = future;
        return true;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        BaseFuture future;
        synchronized (this) {
            // The source is read under the lock but waited on outside it, so a set() from another
            // thread is not blocked while get() waits.
            future = value == null ? source : null;
        }
        if (future != null) {
            // Copies the source's result into this future. If the source throws, the exception
            // reaches the caller and the value stays unset.
            complete(future.get());
        }
        return super.get();
    }
}
