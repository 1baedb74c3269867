/*
 * A plain mutable holder whose fields are null until set. workSchedulerProvider is typed Object
 * rather than ValueProvider.
 */
package factories;

import providers.ValueProvider;

/** The providers a scheduler is built from. */
public final class SchedulerFactory {
    public ValueProvider executorProvider;
    public ValueProvider backendProvider;
    public Object workSchedulerProvider;
    public ValueProvider storeProvider;
    public ValueProvider guardProvider;
}
