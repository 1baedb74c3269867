// Stand-in for the geolocator Flutter plugin's service check (the plugin is not in this build):
// whether location is switched on.
package location;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServiceChecks {
    private LocationServiceChecks() {
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
