/*
 * Card brands; CardScheme is an alias of this enum used by the payment screens.
 */
package eu.quamera.pia.data.model

/** Card schemes the payment screens tell apart. */
enum class SchemeType {
    VISA,
    MASTER_CARD,
    JCB,
    AMEX,
    DINERS_CLUB_INTERNATIONAL,
    MAESTRO,
    DANKORT,
    OTHER
}
