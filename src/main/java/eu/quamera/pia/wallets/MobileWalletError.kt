package eu.quamera.pia.wallets

/**
 * Each constant is one shared instance, so a description or data set at one site stays for all
 * later uses.
 */
enum class MobileWalletError(var description: String, var data: Any?) {
  INVALID_WALLET_URL("The wallet URL is invalid",  null),

  WALLET_APP_NOT_FOUND("The wallet app was not found",  null),
  NETWORK_ERROR("Network error",  null)
}
