/*
 * Wraps a provider so that its get runs at most once. of returns a provider unchanged when it is
 * already a CachedProvider, so one is never wrapped twice.
 */
package caching;

import providers.ValueProvider;

/** Asks its delegate once and hands out that value from then on. */
public final class CachedProvider implements ValueProvider {
    private final ValueProvider delegate;
    private Object value;
    /**
     * A separate flag means a null result is cached too, and the delegate is not asked again.
     */
    private boolean cached;

    private CachedProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider of(ValueProvider delegate) {
        return delegate instanceof CachedProvider ? delegate : new CachedProvider(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!cached) {
            value = delegate.get();
            cached = true;
        }
        return value;
    }
}
