/*
 * Parcelable redirect result that carries a wallet error and writes only the enum constant's name,
 * so it can travel inside a Bundle.
 */
package eu.quamera.pia.wallets

import android.os.Parcel
import android.os.Parcelable

internal data class MobileWalletFailure(val error: MobileWalletError) : RedirectResult() {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(error.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MobileWalletFailure> {
      // Rebuilds the error from its name; a null or unknown name throws instead of yielding a
      // result.
      override fun createFromParcel(src: Parcel) = MobileWalletFailure(MobileWalletError.valueOf(src.readString()!!))

      override fun newArray(size: Int) = arrayOfNulls<MobileWalletFailure>(size)
    }
  }
}
