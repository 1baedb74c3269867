/*
 * Forwards a redirect result from a Bundle to a weakly held listener, calling the success, failure
 * or interruption callback with the wallet this receiver was built for.
 */
package eu.quamera.pia.wallets

import android.os.Bundle
import android.os.ResultReceiver
import eu.quamera.pia.PiaSDK
import java.lang.ref.WeakReference

/**
 * The null handler makes onReceiveResult run on the sending thread instead of being posted to a
 * Handler.
 */
internal class MobileWalletResultReceiver(val listener: WeakReference<MobileWalletListener>, val wallet: MobileWallet) : ResultReceiver(null) {
  override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    super.onReceiveResult(resultCode, resultData)
    val redirectResult = resultData?.redirectResult()
    // A collected listener drops the result silently, and a missing or unrecognized result matches
    // none of the checks.
    val listener = listener.get() ?: return

    if (redirectResult is MobileWalletSuccess) {
      listener.onMobileWalletRedirect(wallet)
    }

    if (redirectResult is MobileWalletFailure) {
      // Only failure hides the SDK progress indicator before notifying.
      PiaSDK.dismissProgressIndicator()
      listener.onMobileWalletAppSwitchFailure(wallet, redirectResult.error)
    }

    if (redirectResult is MobileWalletInterruption) {
      listener.onMobileWalletRedirectInterrupted(wallet)
    }
  }
}
