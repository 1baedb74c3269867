// Stand-in for Play services' parcel helper (not in this build).
package location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an optional parcelable: 0 for none, else 1 and the value.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
