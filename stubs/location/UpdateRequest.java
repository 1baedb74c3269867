// Stand-in for Play services' location update request (not in this build).
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks for location updates (operation 1) for a request, to a listener, callback holder or pending
 * intent, answered through the result binder; the tag names the listener.
 */
public class UpdateRequest implements Parcelable {
    public final int operation;

    public final RequestWrapper request;

    public final IBinder listener;

    public final LocationCallbackHolder holder;

    public final PendingIntent pendingIntent;

    public final ResultCallbackBinder resultCallback;

    public final String tag;

    public UpdateRequest(int operation, RequestWrapper request, IBinder listener, LocationCallbackHolder holder, PendingIntent pendingIntent, ResultCallbackBinder resultCallback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.holder = holder;
        this.pendingIntent = pendingIntent;
        this.resultCallback = resultCallback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(operation);
        ParcelWriter.writeParcelable(parcel, request);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(holder);
        ParcelWriter.writeParcelable(parcel, pendingIntent);
        parcel.writeStrongBinder(resultCallback);
        parcel.writeString(tag);
    }
}
