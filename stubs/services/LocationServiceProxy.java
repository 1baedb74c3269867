// Stand-in for Play services' location service proxy (not in this build).
package services;

import android.os.IBinder;

import binders.LocationBinder;

public class LocationServiceProxy extends LocationBinder {
    public LocationServiceProxy(String descriptor, IBinder remote) {
        super(descriptor, remote);
    }
}
