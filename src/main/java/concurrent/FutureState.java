/*
 * Guards a future's value with the future's own monitor. compareAndSetValue compares by identity
 * and writes only on a match. complete wakes the threads waiting on that same monitor, so both
 * methods must lock the same object.
 */
package concurrent;

import futures.BaseFuture;

/**
 * Sets the value of a future: ATOMIC sets it only while it still holds the expected value, and
 * complete wakes whoever waits for it. NULL stands for a null result.
 */
public final class FutureState {
    public static final Object NULL = BaseFuture.NULL;
    public static final FutureState ATOMIC = new FutureState();

    public boolean compareAndSetValue(BaseFuture future, Object expected, Object value) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = value;
            return true;
        }
    }

    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
