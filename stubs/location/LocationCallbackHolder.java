// Stand-in for Play services' location callback binder (not in this build).
package location;

import android.os.Binder;

import clients.FusedLocationClient;

/**
 * The binder that the location service calls back with updates, for the client that delivers them.
 */
public class LocationCallbackHolder extends Binder {
    public final FusedLocationClient client;

    public LocationCallbackHolder(FusedLocationClient client) {
        this.client = client;
    }
}
