// Stand-in for Play services' listener holder (not in this build).
package listeners;

/**
 * A listener and the key that names it; both are cleared when the listener is let go.
 */
public class ListenerHolder {
    public Object listener;

    public Object key;

    public ListenerHolder(Object listener, String type) {
        this.listener = listener;
        this.key = new ListenerKey(listener, type);
    }
}
