// Stand-in for Play services' location request parcel (not in this build).
package parcels;

import android.os.Parcelable;

public abstract class ParcelableRequest implements Parcelable {
}
