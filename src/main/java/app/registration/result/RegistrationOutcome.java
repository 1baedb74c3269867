/*
 * Empty Parcelable base type for registration results; RegistrationSuccess extends it.
 */
package app.registration.result;

import android.os.Parcelable;

public abstract class RegistrationOutcome implements Parcelable {
}
