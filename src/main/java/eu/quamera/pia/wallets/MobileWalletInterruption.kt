/*
 * Data-free singleton result for an interrupted wallet redirect; it parcels as one placeholder
 * integer, which reading consumes and discards.
 */
package eu.quamera.pia.wallets

import android.os.Parcel
import android.os.Parcelable

internal object MobileWalletInterruption : RedirectResult() {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<MobileWalletInterruption> {
    override fun createFromParcel(src: Parcel): MobileWalletInterruption {
      // just read the dummy integer
      src.readInt()
      // Returns the shared object, so every unparceled interruption is this same instance.
      return MobileWalletInterruption
    }

    override fun newArray(size: Int) = arrayOfNulls<MobileWalletInterruption>(size)
  }
}
