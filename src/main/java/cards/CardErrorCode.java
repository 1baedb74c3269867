/*
 * Each constant carries its accepted lengths as an int array that callers can search.
 */
package cards;

/** Card number errors, with the number lengths that each check accepts. */
public enum CardErrorCode {
    /** A card of no supported scheme: any card number length (12 to 19 digits) passes. */
    NOT_SUPPORTED_CREDIT_CARD(new int[]{12, 13, 14, 15, 16, 17, 18, 19});

    public final int[] lengths;

    CardErrorCode(int[] lengths) {
        this.lengths = lengths;
    }
}
