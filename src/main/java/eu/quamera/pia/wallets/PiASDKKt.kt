/*
 * Maps each MobileWallet value to the app-switch activity that initiateMobileWallet launches for
 * it, exposed to Java as PiASDKKt.
 */
@file:JvmName("PiASDKKt")

package eu.quamera.pia.wallets

internal fun getActivityClass(wallet: MobileWallet): Class<out AppSwitchActivity> {
    return when (wallet) {
        MobileWallet.MOBILEPAY -> MobilepayActivity::class.java
        MobileWallet.MOBILEPAY_TEST -> MobilepayTestActivity::class.java
        MobileWallet.SWISH -> SwishActivity::class.java
        MobileWallet.VIPPS -> VippsActivity::class.java
        MobileWallet.VIPPS_TEST -> VippsTestActivity::class.java
    }
}
