// Stand-in for Play services' location listener registration (not in this build).
package clients;

import listeners.ApiClientRef;

/**
 * Delivers location updates to the listener of the ApiClientRef it holds; the holder may be
 * swapped for a newer one of the same listener.
 */
public class FusedLocationClient {
    public Object holder;

    public FusedLocationClient(ApiClientRef holder) {
        this.holder = holder;
    }

    public synchronized ApiClientRef listenerHolder() {
        return (ApiClientRef) holder;
    }
}
