/*
 * Keeps all of MobilepayTestActivity's behaviour and overrides only getMobileWallet, to report
 * MOBILEPAY.
 */
package eu.quamera.pia.wallets

class MobilepayActivity : MobilepayTestActivity() {
    override fun getMobileWallet(): MobileWallet {
        return MobileWallet.MOBILEPAY
    }
}
