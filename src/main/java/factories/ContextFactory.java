/*
 * Each get() returns whatever the InstanceProvider returns, which unwraps a provider held inside
 * it. The kind is stored but not read by get().
 */
package factories;

import instances.InstanceProvider;

import providers.ValueProvider;

/** Supplies the context held by a provider. */
public final class ContextFactory implements ValueProvider {
    public final int kind;
    public final InstanceProvider contextProvider;

    public ContextFactory(int kind, InstanceProvider contextProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return contextProvider.get();
    }
}
