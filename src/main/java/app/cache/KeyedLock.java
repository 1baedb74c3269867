/*
 * Pairs a ReentrantLock, which its holding thread may take again, with a plain int counter that
 * callers update themselves.
 */
package app.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock of one cache key, with the number of threads that hold it or wait for it.
 */
public final class KeyedLock {
    public final Lock lock = new ReentrantLock();

    public int interestedThreads;
}
