// Stand-in for Play services' internal location request (not in this build).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * A location request with the service-side settings that go with it.
 */
public class RequestWrapper implements Parcelable {
    public final LocationRequest request;

    public final List clients;

    public final boolean hideFromAppOps;

    public final boolean forceCoarseLocation;

    public final boolean exemptFromThrottle;

    public final boolean bypassSettings;

    public final long maxWaitMillis;

    public RequestWrapper(LocationRequest request, List clients, boolean hideFromAppOps, boolean forceCoarseLocation, boolean exemptFromThrottle, boolean bypassSettings, long maxWaitMillis) {
        this.request = request;
        this.clients = clients;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.exemptFromThrottle = exemptFromThrottle;
        this.bypassSettings = bypassSettings;
        this.maxWaitMillis = maxWaitMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields one after another with no field ids or sizes, unlike Play services'
     * SafeParcelable classes, which write an object header and a tagged, sized entry for each
     * field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeParcelable(parcel, request);
        parcel.writeList(clients);
        parcel.writeInt(hideFromAppOps ? 1 : 0);
        parcel.writeInt(forceCoarseLocation ? 1 : 0);
        parcel.writeInt(exemptFromThrottle ? 1 : 0);
        parcel.writeInt(bypassSettings ? 1 : 0);
        parcel.writeLong(maxWaitMillis);
    }
}
