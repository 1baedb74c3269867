// Stand-in for Play services' LocationAvailability (Play services are not in this build): the
// status of location updates; a status of 1000 or more means location is unavailable.
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int locationStatus;

    public LocationAvailability(int locationStatus) {
        this.locationStatus = locationStatus;
    }
}
