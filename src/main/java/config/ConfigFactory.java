/*
 * Each get asks the provider for a Context and appends ".events" to its package name, so package
 * "a.b" gives "a.b.events".
 */
package config;

import instances.InstanceProvider;

import providers.ValueProvider;

/** Supplies the store configuration: the name of the app's event store. */
public final class ConfigFactory implements ValueProvider {
    public final int kind;
    public final InstanceProvider contextProvider;

    public ConfigFactory(int kind, InstanceProvider contextProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return ((android.content.Context) contextProvider.get()).getPackageName() + ".events";
    }
}
