/*
 * MOBILEPAY and VIPPS each have a separate _TEST entry with its own package name; SWISH has no
 * such entry.
 */
package eu.quamera.pia.wallets

/** The wallet apps the SDK can switch to; [scheme] is the wallet app's package name. */
enum class MobileWallet(val scheme: String) {
    MOBILEPAY("dk.danskebank.mobilepay"),
    MOBILEPAY_TEST("dk.danskebank.mobilepay.test"),
    SWISH("se.bankgirot.swish"),
    VIPPS("no.dnb.vipps"),
    VIPPS_TEST("no.dnb.vipps.mt")
}
