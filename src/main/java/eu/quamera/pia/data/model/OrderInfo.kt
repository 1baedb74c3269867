/*
 * Parcelable order data, written as a double and then a string, and read back in that order.
 */
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

/** What is paid: the amount in the currency's minor unit (öre, cents) and the currency code. */
class OrderInfo(val amount: Double, val currencyCode: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderInfo> {
            // The currency code must be present, since a null string read back fails the !! check.
            override fun createFromParcel(source: Parcel) = OrderInfo(source.readDouble(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderInfo>(size)
        }
    }
}
