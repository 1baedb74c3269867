/*
 * The class is sealed, so a when over PaymentProcess can list every case; here WalletPayment is
 * the only one. The activity is a plain constructor parameter, not a property: each WalletPayment
 * uses it only to build its own Presenter.
 */
package eu.quamera.pia.wallets

import android.app.Activity

/** A payment the SDK runs. */
sealed class PaymentProcess {

    /**
     * A payment in [wallet], started from [activity]. The wallet's redirect returns to
     * [redirectReceiverActivityClass], or to [activity]'s class when it is null.
     */
    class WalletPayment(
        val wallet: MobileWallet,
        activity: Activity,
        val listener: MobileWalletListener,
        val redirectReceiverActivityClass: Class<*>? = null
    ) : PaymentProcess() {
        /**
         * Created as soon as the payment is constructed, and internal, so only this module can
         * reach it.
         */
        internal val presenter = Presenter(activity)
    }
}
