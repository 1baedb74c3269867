/*
 * Recreates the registration result objects from a Parcel and makes typed arrays of them. kind
 * picks the class: 20 to 27 each name one class, and any other kind is treated as UnknownRedirect.
 * createFromParcel must read fields in the exact order and types that the matching writeToParcel
 * wrote, or later fields come out shifted or fail to read.
 */
package android.support.v4.media.session;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.registration.result.BadRequestResult;
import app.registration.result.NetworkingFailure;
import app.registration.result.RedirectUnrecognizedCode;
import app.registration.result.RedirectWithCancellation;
import app.registration.result.RegistrationSuccess;
import app.registration.result.ResponseContainsError;
import app.registration.result.TerminalMissingRedirect;
import app.registration.result.UnknownRedirect;
import app.registration.result.UnrecognizedRedirect;

/**
 * The Parcelable.Creator of the registration results; kind picks which one, and each reads its
 * fields back in the order its writeToParcel wrote them.
 */
@SuppressWarnings("rawtypes")
public final class f_2 implements Parcelable.Creator {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 20:
                return new RegistrationSuccess(in.readString());
            case 21:
                // Kind 21 reads an int, then a string, for BadRequestResult. Its writer must write
                // them in that same order.
                return new BadRequestResult(in.readInt(), in.readString());
            case 22:
                // The Throwable travels as a Serializable, so its class and its causes must be
                // serializable to come back.
                return new NetworkingFailure((Throwable) in.readSerializable());
            case 23:
                return new ResponseContainsError(in.readString());
            case 24:
                // The Uri is read with Uri's class loader, then two strings, in that order.
                return new UnrecognizedRedirect(in.<Uri>readParcelable(Uri.class.getClassLoader()),
                        in.readString(), in.readString());
            case 25:
                return new RedirectUnrecognizedCode(in.readString());
            case 26:
                return new RedirectWithCancellation(in.readString(), in.readString());
            case 27:
                return new TerminalMissingRedirect(in.readString());
            default:
                return new UnknownRedirect(in.readString());
        }
    }

    @Override
    public Object[] newArray(int size) {
        // newArray must give arrays of the same class that createFromParcel returns for this kind,
        // so the two switches have to stay in step.
        switch (kind) {
            case 20:
                return new RegistrationSuccess[size];
            case 21:
                return new BadRequestResult[size];
            case 22:
                return new NetworkingFailure[size];
            case 23:
                return new ResponseContainsError[size];
            case 24:
                return new UnrecognizedRedirect[size];
            case 25:
                return new RedirectUnrecognizedCode[size];
            case 26:
                return new RedirectWithCancellation[size];
            case 27:
                return new TerminalMissingRedirect[size];
            default:
                return new UnknownRedirect[size];
        }
    }
}
