/*
 * The result comes back later through WalletURLCallback: successWithWalletURL gets the URL, and
 * failureWithError gets an error of any type, which may be null.
 */
package eu.quamera.pia.wallets

import android.net.Uri

/** Registers a wallet payment with the merchant's backend, which answers with the wallet URL. */
interface WalletPaymentRegistration {
    fun registerPayment(callback: WalletURLCallback)
}

interface WalletURLCallback {
    fun successWithWalletURL(url: Uri)

    fun failureWithError(receivedError: Any?)
}
