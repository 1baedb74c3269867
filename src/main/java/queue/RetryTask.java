/*
 * Pairs a BaseFuture with a Source whose fetch returns a fresh future; both are fixed at
 * construction.
 */
package queue;

import futures.BaseFuture;

/** A task that runs again: future is its outcome, and source fetches the future of a new try. */
public class RetryTask {
    public final BaseFuture future;
    public final Source source;

    public RetryTask(BaseFuture future, Source source) {
        this.future = future;
        this.source = source;
    }

    public interface Source {
        BaseFuture fetch();
    }
}
