/*
 * Parcelable saved-card data, written field by field and read back in the same order.
 */
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

/** A saved card: shown masked with its expiry; only its security code is entered again. */
class TokenCardInfo(
    val maskedCardNumber: String?,
    val schemeType: SchemeType,
    val expiryDate: String?,
    val cvcRequired: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(maskedCardNumber)
        // The scheme is sent by enum name, so reading needs the same constant names on both ends.
        dest.writeString(schemeType.name)
        dest.writeString(expiryDate)
        dest.writeInt(if (cvcRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TokenCardInfo> {
            // The number and expiry may be null, but the scheme name may not, and valueOf throws
            // IllegalArgumentException for an unknown name.
            override fun createFromParcel(source: Parcel) = TokenCardInfo(
                source.readString(), SchemeType.valueOf(source.readString()!!), source.readString(), source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<TokenCardInfo>(size)
        }
    }
}
