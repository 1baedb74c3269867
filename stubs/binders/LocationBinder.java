// Stand-in for Play services' binder proxy base (not in this build).
package binders;

import android.os.IBinder;

public class LocationBinder {
    public final String descriptor;
    public final IBinder remote;

    public LocationBinder(String descriptor, IBinder remote) {
        this.descriptor = descriptor;
        this.remote = remote;
    }
}
