package eu.quamera.pia.card

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import eu.quamera.pia.assertDebug

/**
 * A [RegistrationResponseCapture] implementation is responsible for delivering a "completion
 * handler provider" to the SDK for ensuring that we can intercept the registration response to
 * that registration call.
 *
 * Implementations of this class should merely be a "placeholder" for data received
 * during the registration session.
 */
@Keep
abstract class RegistrationResponseCapture protected constructor(): Parcelable
{

    // Only the wrapper and the public setters write this, so it holds the last value recorded.
    var capturedTransactionID: String? = null
        private set

    var capturedRegistrationError: Parcelable? = null
        private set


    /**
     *  Sets the captured transaction id.
     */
    fun setTransactionId(transactionId:String?) {
        this.capturedTransactionID = transactionId
    }

    /**
     * Passthrough handler that records the registration response before forwarding it
     * to the given completion handler.
     */
    var captureResponse: (TransactionCallback) -> TransactionCallback = CaptureResponseFactory()

    // Wraps a completion handler so the first callback stores its result on this capture before
    // forwarding it. The handler therefore already sees the captured value.
    private inner class CaptureResponseFactory: (TransactionCallback) -> TransactionCallback
    {
        override fun invoke(completionHandler: TransactionCallback): TransactionCallback =
            object:TransactionCallback
            {
                override fun failureWithError(errorInfo: Parcelable?)
                {
                    // If either field is already set, a callback has fired before. A second call
                    // to either method trips this debug check.
                    assertDebug(this, capturedTransactionID == null && capturedRegistrationError == null, "Callback must be called only once")
                    capturedRegistrationError = errorInfo
                    completionHandler.failureWithError(errorInfo)
                }
                override fun successWithTransactionIDAndRedirectURL(transactionID: String, redirectURL: Uri)
                {
                    assertDebug(this, capturedTransactionID == null && capturedRegistrationError == null, "Callback must be called only once")
                    capturedTransactionID = transactionID
                    completionHandler.successWithTransactionIDAndRedirectURL(transactionID, redirectURL)
                }
            }

    }


    /**
     *  Sets the captured registration error.
     */
    fun setRegistrationError(registrationError:Parcelable?) {
        this.capturedRegistrationError = registrationError
    }


}
