/*
 * App-switch activity for the VIPPS_TEST wallet that opens the wallet URL with an ACTION_VIEW
 * intent; the class is open so it can be subclassed.
 */
package eu.quamera.pia.wallets

import android.content.Intent

import se.sfbio.mobile.android.R

open class VippsTestActivity : AppSwitchActivity() {

    override fun getMobileWallet(): MobileWallet = MobileWallet.VIPPS_TEST

    override fun openApp(wallet: WalletIntentData) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = wallet.walletURL
        startActivity(intent)
    }

    override fun setAppswitchActivityContentView() {
        setContentView(R.layout.activity_app_switch)
    }

    /**
     * Unlike SwishActivity, which keeps the inherited handling, an interrupted redirect here is
     * passed to dismissWithResult as MobileWalletSuccess.
     */
    override fun didInterruptRedirect() {
        // We consider vipps interruptions to be successful.
        dismissWithResult(MobileWalletSuccess)
    }


}
