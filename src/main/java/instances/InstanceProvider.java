/*
 * get() unwraps a held provider by calling its get(). If that provider is itself an
 * InstanceProvider, it unwraps further. For example, InstanceProvider(0, "x").get() returns "x".
 * The kind is not read by get().
 */
package instances;

import providers.ValueProvider;

/** Supplies a given instance; when it is itself a provider, the value of that provider. */
public final class InstanceProvider implements ValueProvider {
    public final int kind;
    public final Object instance;

    public InstanceProvider(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance instanceof ValueProvider ? ((ValueProvider) instance).get() : instance;
    }
}
