/*
 * Empty Parcelable base type that redirect outcomes such as UnknownRedirect extend.
 */
package app.registration.result;

import android.os.Parcelable;

public abstract class RedirectOutcome implements Parcelable {
}
