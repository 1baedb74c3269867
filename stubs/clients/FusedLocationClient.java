// Stand-in for Play services' location listener registration (not in this build).
package clients;

import listeners.ListenerHolder;

/**
 * Delivers location updates to the listener of the ListenerHolder it holds; the holder may be
 * swapped for a newer one of the same listener.
 */
public class FusedLocationClient {
    public Object holder;

    public FusedLocationClient(ListenerHolder holder) {
        this.holder = holder;
    }

    public synchronized ListenerHolder listenerHolder() {
        return (ListenerHolder) holder;
    }
}
