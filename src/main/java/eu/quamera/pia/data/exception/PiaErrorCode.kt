/*
 * The codes a PiaError can carry: a generic error, an unknown terminal error, or a failed request.
 */
package eu.quamera.pia.data.exception

enum class PiaErrorCode {
    GENERIC_ERROR,
    UNKNOWN_TERMINAL_ERROR,
    REQUEST_FAILED
}
