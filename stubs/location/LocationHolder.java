// Stand-in for the geolocator Flutter plugin's location client state (the plugin is not in this
// build): its context, and the client whose error callback hears of location failures.
package location;

import android.content.Context;

import errors.ErrorCallback;

public class LocationHolder {
    public final Context context;
    public final Client client;

    public LocationHolder(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    public static class Client {
        public ErrorCallback errorCallback;
    }
}
