// Stand-in for Play services' binder proxy base (not in this build).
package binders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class LocationBinder {
    public final String descriptor;
    public final IBinder remote;

    public LocationBinder(String descriptor, IBinder remote) {
        this.descriptor = descriptor;
        this.remote = remote;
    }

    /** A parcel for a call to the remote service, headed by its interface descriptor. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the call one-way (the reply is not awaited); the parcel is recycled after. */
    public void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // This stub wraps RemoteException in an unchecked exception, whereas Play services'
            // proxy lets the RemoteException reach the caller.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
