/*
 * Keeps all of VippsTestActivity's behaviour and overrides only getMobileWallet, to report VIPPS.
 */
package eu.quamera.pia.wallets

class VippsActivity : VippsTestActivity() {
    override fun getMobileWallet(): MobileWallet {
        return MobileWallet.VIPPS
    }
}
