/*
 * App-switch activity for the SWISH wallet; it records itself as the current instance when created
 * and opens the wallet by viewing its URL.
 */
package eu.quamera.pia.wallets

import android.content.Intent
import android.os.Bundle

import java.lang.ref.WeakReference

import se.sfbio.mobile.android.R

class SwishActivity : AppSwitchActivity() {

    override fun getMobileWallet(): MobileWallet = MobileWallet.SWISH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity as the current app switch instance.
        instance = WeakReference(this)
    }

    override fun openApp(wallet: WalletIntentData) {
        // An implicit ACTION_VIEW intent lets the system choose whichever installed app handles
        // the wallet URL.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = wallet.walletURL
        startActivity(intent)
    }

    override fun setAppswitchActivityContentView() {
        setContentView(R.layout.activity_app_switch)
    }
}
