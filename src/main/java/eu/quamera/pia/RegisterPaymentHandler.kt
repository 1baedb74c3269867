/*
 * One synchronous method: it returns the TransactionInfo directly, so the caller waits while the
 * backend registers the payment.
 */
package eu.quamera.pia

import eu.quamera.pia.data.model.TransactionInfo

/**
 * The app's part of a card payment: registers the payment with the merchant's backend when the
 * user pays, and gives the transaction to send the card data for (null when registering failed).
 */
interface RegisterPaymentHandler {
    fun doRegisterPaymentRequest(saveCard: Boolean): TransactionInfo?
}
