/*
 * Three outcomes, declared as SUCCESS, CANCEL, ERROR, which ordinal() follows.
 */
package app.consent

/** How the payment screen ended. */
enum class ResultStatus {
    SUCCESS,
    CANCEL,
    ERROR
}
