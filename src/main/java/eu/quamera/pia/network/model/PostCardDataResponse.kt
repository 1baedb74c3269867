/*
 * A mutable response model: status picks the outcome, the redirect fields serve the web step, and
 * the two error fields are set together.
 */
package eu.quamera.pia.network.model

import app.registration.result.ErrorOutcome
import eu.quamera.pia.data.exception.PiaError

/** The terminal's answer to card data: paid, a web step (3-D Secure or PayPal) to show, or an error. */
class PostCardDataResponse {
    enum class Status { THREEDSECURE, ERROR, PAYPAL, SUCCESS }

    var status: Status? = null
    var redirectHtml: String? = null
    var redirectOkUrl: String? = null
    var redirectCancelUrl: String? = null
    var error: PiaError? = null
        private set
    var errorOutcome: ErrorOutcome? = null
        private set

    /**
     * error and errorOutcome have private setters, so this is the only way to set them, and it
     * always sets them as a pair.
     */
    fun setError(error: PiaError, outcome: ErrorOutcome) {
        this.error = error
        errorOutcome = outcome
    }
}
