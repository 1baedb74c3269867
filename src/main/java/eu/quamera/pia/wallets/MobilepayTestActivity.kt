/*
 * App-switch screen for the MobilePay test wallet that opens the wallet URL with a view intent and
 * waits for an activity result. A launch failure goes to didFailToLaunchWalletApp. Any return
 * under the request code closes the screen with success, whatever the result code.
 */
package eu.quamera.pia.wallets

import android.content.ActivityNotFoundException
import android.content.Intent
import se.sfbio.mobile.android.R

open class MobilepayTestActivity : AppSwitchActivity() {
    override fun getMobileWallet(): MobileWallet {
        return MobileWallet.MOBILEPAY_TEST
    }

    override fun setAppswitchActivityContentView() {
        setContentView(R.layout.activity_mobilepay_webview)
    }

    /**
     * New intents are ignored, so results arrive only through onActivityResult.
     */
    override fun onNewIntent(data: Intent?) {}

    /**
     * Reports every scheme as openable, so a missing handler shows up only as the exception caught
     * in openApp.
     */
    override fun canOpenAppForScheme(scheme: String): Boolean {
        return true
    }

    override fun openApp(wallet: WalletIntentData) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = wallet.walletURL
            // The request code links the wallet's return to the check in onActivityResult.
            startActivityForResult(intent, MOBILEPAY_PAYMENT_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            didFailToLaunchWalletApp(MobileWalletError.WALLET_APP_NOT_FOUND.reported())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == MOBILEPAY_PAYMENT_REQUEST_CODE) {
            // Any return from the wallet app is reported as a successful redirect
            dismissWithResult(MobileWalletSuccess)
        }
    }

    companion object {
        @Deprecated("RequestCodes will be removed from the AppSwitchActivity URL")
        private const val MOBILEPAY_PAYMENT_REQUEST_CODE = 1692
    }
}
