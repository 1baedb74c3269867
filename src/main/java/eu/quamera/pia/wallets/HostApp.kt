/*
 * Process-wide holder of the current app switch: weak listener, result receiver and progress flag
 * in memory, and per wallet the receiver activity name in SharedPreferences named after the
 * package, keyed by the wallet's scheme.
 */
package eu.quamera.pia.wallets

import android.content.Context
import android.os.ResultReceiver
import java.lang.ref.WeakReference

object HostApp
{
  private fun setLaunchReceiverActivityNameForWallet(
    wallet: MobileWallet,
    name: String?,
    context: Context
  ) {
    with(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()) {
      // A null name removes the entry, so redirectReceiverActivityName then returns null.
      putString(wallet.scheme, name)
      // commit writes synchronously, so the name is stored before prepareAppSwitch returns.
      commit()
    }
  }

  // Held weakly; once cleared, AppSwitchActivity starts the receiver activity instead of sending
  // the result.
  var appSwitchListener: WeakReference<MobileWalletListener>? = null
    private set

  var resultReceiver: ResultReceiver? = null
    private set

  var showsSDKProgressIndicator = false
      private set

  fun redirectReceiverActivityName(
            wallet: MobileWallet,
            context: Context
        ): String? {
    return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).
      getString(wallet.scheme, null)
  }

  fun prepareAppSwitch(
            wallet: MobileWallet,
            listener: MobileWalletListener,
            shouldShowProgressIndicator: Boolean,
            launchReceiverActivityName: String?,
            context: Context
    ) {
    this.showsSDKProgressIndicator = shouldShowProgressIndicator
    this.appSwitchListener = WeakReference(listener)
    setLaunchReceiverActivityNameForWallet(wallet, launchReceiverActivityName, context)
  }

  fun setResultReceiver(resultReceiver: ResultReceiver?) {
    this.resultReceiver = resultReceiver
  }
}
