/*
 * A ValueProvider singleton whose get makes a new single-thread executor on every call. Callers
 * that want one shared executor must keep the first one.
 */
package app.consent.flow;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import providers.ValueProvider;

/** Supplies the single background executor of the event transport runtime. */
public enum ExecutorSource implements ValueProvider {
    INSTANCE;

    @Override
    public Object get() {
        Executor executor = Executors.newSingleThreadExecutor();
        return executor;
    }
}
