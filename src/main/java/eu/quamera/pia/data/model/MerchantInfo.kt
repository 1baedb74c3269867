/*
 * Parcelable, so it can travel in the start bundle; the fields are written and read in the same
 * order.
 */
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

/** The merchant a payment goes to, and whether it runs against the test terminal. */
class MerchantInfo(val merchantId: String, val testMode: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantId)
        // The flag goes over as an int: 1 for true and 0 for false.
        dest.writeInt(if (testMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantInfo> {
            // Fields are read in write order; any nonzero int counts as true, and a null id fails
            // the !! check.
            override fun createFromParcel(source: Parcel) = MerchantInfo(source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<MerchantInfo>(size)
        }
    }
}
