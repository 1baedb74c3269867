/*
 * Runs each task while holding this store's lock, so guarded tasks never overlap.
 */
package persistence;

import guards.Guard;

/** The store of events waiting to be sent; runGuarded runs a task on it while no other task does. */
public class EventStore implements Guard {
    public synchronized void runGuarded(Runnable task) {
        task.run();
    }
}
