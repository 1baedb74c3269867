/*
 * Data-free singleton result for a completed wallet app switch; like the interruption result, it
 * parcels as a single placeholder integer.
 */
package eu.quamera.pia.wallets

import android.os.Parcel
import android.os.Parcelable

internal object MobileWalletSuccess : RedirectResult() {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<MobileWalletSuccess> {
    override fun createFromParcel(src: Parcel): MobileWalletSuccess {
      // just read the dummy integer
      src.readInt()
      // Returns the shared object, so every unparceled success is this instance.
      return MobileWalletSuccess
    }

    override fun newArray(size: Int) = arrayOfNulls<MobileWalletSuccess>(size)
  }
}
