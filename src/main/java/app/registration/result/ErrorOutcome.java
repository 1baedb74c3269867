/*
 * Empty Parcelable base type; BadRequestResult, NetworkingFailure and others extend it.
 */
package app.registration.result;

import android.os.Parcelable;

public abstract class ErrorOutcome implements Parcelable {
}
