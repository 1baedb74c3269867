// Stand-in for Play services' location update registration (not in this build).
package location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Registers (or replaces) where location updates go: a callback holder, replacing an earlier one,
 * or a pending intent; the tag names the listener.
 */
public class UpdateRegistration implements Parcelable {
    public final int operation;

    public final LocationCallbackHolder previousHolder;

    public final LocationCallbackHolder holder;

    public final PendingIntent pendingIntent;

    public final String tag;

    public UpdateRegistration(int operation, LocationCallbackHolder previousHolder, LocationCallbackHolder holder, PendingIntent pendingIntent, String tag) {
        this.operation = operation;
        this.previousHolder = previousHolder;
        this.holder = holder;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(operation);
        parcel.writeStrongBinder(previousHolder);
        parcel.writeStrongBinder(holder);
        ParcelWriter.writeParcelable(parcel, pendingIntent);
        parcel.writeString(tag);
    }
}
