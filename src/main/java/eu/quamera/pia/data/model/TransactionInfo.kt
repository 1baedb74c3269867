/*
 * Parcelable result of registering a payment, kept as three strings in a fixed order.
 */
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A registered payment: its transaction id and the URL the terminal redirects to when it is done
 * (a cancel URL only where the registration gave one).
 */
class TransactionInfo @JvmOverloads constructor(
    val transactionId: String,
    val redirectUrl: String,
    val cancelRedirectUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(redirectUrl)
        // This string is written even when null, so the reader always finds three strings in
        // place.
        dest.writeString(cancelRedirectUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionInfo> {
            // The id and redirect URL must be non-null when read back, because !! throws
            // otherwise; the cancel URL may stay null, and @JvmOverloads lets Java leave it out.
            override fun createFromParcel(source: Parcel) =
                TransactionInfo(source.readString()!!, source.readString()!!, source.readString())

            override fun newArray(size: Int) = arrayOfNulls<TransactionInfo>(size)
        }
    }
}
