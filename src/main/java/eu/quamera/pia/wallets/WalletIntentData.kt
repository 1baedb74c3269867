/*
 * Parcelable so that it can travel in an Intent or a Bundle. writeToParcel writes the scheme and
 * then the URL as a string, and CREATOR reads them back in that same order, rebuilding the Uri
 * with Uri.parse. Changing the order on one side only would swap the two values.
 */
package eu.quamera.pia.wallets

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** The wallet URL that a payment registration gave, with the wallet app's package name ([MobileWallet.scheme]). */
class WalletIntentData(val scheme: String, val walletURL: Uri) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheme)
        dest.writeString(walletURL.toString())
    }

    /**
     * Returns 0 because the content holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletIntentData> {
            override fun createFromParcel(src: Parcel) =
                WalletIntentData(src.readString()!!, Uri.parse(src.readString()))

            override fun newArray(size: Int) = arrayOfNulls<WalletIntentData>(size)
        }
    }
}
