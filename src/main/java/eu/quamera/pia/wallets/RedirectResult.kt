/*
 * Sealed parcelable base, so redirect results can travel inside an Intent.
 */
package eu.quamera.pia.wallets

import android.os.Parcelable

internal sealed class RedirectResult : Parcelable
