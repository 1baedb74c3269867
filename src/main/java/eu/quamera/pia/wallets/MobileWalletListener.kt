/*
 * One callback for each of the three ways a switch can end; each names the wallet, and a failure
 * also carries a MobileWalletError.
 */
package eu.quamera.pia.wallets

/** Told how a switch to a wallet app ended. */
interface MobileWalletListener {
    fun onMobileWalletRedirect(wallet: MobileWallet)

    fun onMobileWalletAppSwitchFailure(wallet: MobileWallet, error: MobileWalletError)

    fun onMobileWalletRedirectInterrupted(wallet: MobileWallet)
}
