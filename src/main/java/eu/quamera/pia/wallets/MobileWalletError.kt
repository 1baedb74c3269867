package eu.quamera.pia.wallets

/**
 * Each constant is one shared instance, so each report sets both its description and data (as
 * [reported] does): no text or data of an earlier report stays.
 */
enum class MobileWalletError(var description: String, var data: Any?) {
  INVALID_WALLET_URL("The wallet URL is invalid",  null),

  WALLET_APP_NOT_FOUND("The wallet app was not found",  null),
  NETWORK_ERROR("Network error",  null);

  private val defaultDescription = description

  /** This error with [description] and [data] set, by default its own description and no data. */
  fun reported(description: String = defaultDescription, data: Any? = null) = apply { this.description = description; this.data = data }
}
