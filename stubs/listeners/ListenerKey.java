// Stand-in for Play services' listener key (not in this build).
package listeners;

/**
 * Names a listener: the same listener object under the same type is the same key.
 */
public final class ListenerKey {
    public final Object listener;

    public final String type;

    public ListenerKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerKey && ((ListenerKey) other).listener == listener && ((ListenerKey) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
