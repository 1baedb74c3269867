/*
 * There are two outcomes: an optional Parcelable error, or a transaction ID with the URL to
 * redirect to.
 */
package eu.quamera.pia.card

import android.net.Uri
import android.os.Parcelable

/** Completion handler of a payment registration. */
interface TransactionCallback {
    fun failureWithError(errorInfo: Parcelable?)

    fun successWithTransactionIDAndRedirectURL(transactionID: String, redirectURL: Uri)
}
