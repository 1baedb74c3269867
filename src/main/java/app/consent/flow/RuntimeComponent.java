/*
 * A mutable holder of the runtime's providers. Every field is null until the builder assigns it,
 * and nothing here checks that all are set.
 */
package app.consent.flow;

import factories.ContextFactory;

import instances.InstanceProvider;

import providers.ValueProvider;

/** The providers of the event transport runtime, built by ConsentFlowHandler.buildComponent. */
public final class RuntimeComponent {
    public ValueProvider executorProvider;
    public InstanceProvider contextProvider;
    public ValueProvider backendProvider;
    public ContextFactory schemaProvider;
    public ValueProvider storeProvider;
    public ValueProvider runtimeProvider;
}
