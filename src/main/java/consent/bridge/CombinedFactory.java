/*
 * Each get calls first, then second, and returns both results in a new two-element array, in that
 * order.
 */
package consent.bridge;

import factories.ContextFactory;

import providers.ValueProvider;

/** Supplies the pair of a context-based value and a configuration. */
public final class CombinedFactory implements ValueProvider {
    public final ContextFactory first;
    public final int kind;
    public final ValueProvider second;

    public CombinedFactory(ContextFactory first, int kind, ValueProvider second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get()};
    }
}
