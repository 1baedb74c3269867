/*
 * delegate is volatile, so a replacement made on one thread is seen by readers on others.
 */
package inject;

import providers.Value;

/**
 * A provider whose value comes later: until then delegate is EMPTY_PROVIDER, and pendingHandler
 * is the one that waits for it.
 */
public class LazyProvider {
    /**
     * Returns null, so a read made before the value arrives gets null rather than an exception.
     */
    public static final Value EMPTY_PROVIDER = () -> null;

    public volatile Value delegate = EMPTY_PROVIDER;
    public DeferredHandler pendingHandler;
}
