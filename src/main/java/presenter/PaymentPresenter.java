/*
 * Takes card details from the UI and enqueues the matching terminal API call. Each call gets a
 * TerminalResponseHandler built from this presenter and the transaction. The listener sits in a
 * public Holder that cancelTransaction clears. The api is read once, from the shared
 * TerminalApiClient instance, or from a new client when that instance is null.
 */
package presenter;

import app.payment.network.TerminalApi;
import app.payment.network.TerminalApiClient;
import app.payment.network.TerminalResponseHandler;
import eu.quamera.pia.data.model.TransactionInfo;
import util.Holder;

/**
 * Sends a card payment's data to the terminal; the terminal's answer goes to the listener in
 * listenerHolder, as long as one is attached.
 */
public final class PaymentPresenter {
    /**
     * Sent as the first argument of every terminal call.
     */
    public static final String PLATFORM_TAG = "Android";

    public final Holder listenerHolder = new Holder();

    private final TerminalApi api;

    public PaymentPresenter(PostCardDataListener listener) {
        listenerHolder.value = listener;
        TerminalApiClient client = TerminalApiClient.instance;
        api = (client != null ? client : new TerminalApiClient()).api;
    }

    /** A new card: number, expiry and security code. */
    public void postCardData(TransactionInfo transaction, String merchantId, String pan,
                             String expiryDate, String securityCode, String cardSchemeId) {
        // The transaction id is read from the transaction; merchantId and cardSchemeId are passed
        // on unchanged.
        api.postCardData(PLATFORM_TAG, pan, expiryDate, securityCode, transaction.getTransactionId(),
                merchantId, cardSchemeId).enqueue(new TerminalResponseHandler(this, transaction));
    }

    /** A saved card: only its security code. */
    public void submitSecurityCode(TransactionInfo transaction, String merchantId, String securityCode) {
        api.submitSecurityCode(PLATFORM_TAG, transaction.getTransactionId(), securityCode, merchantId)
                .enqueue(new TerminalResponseHandler(this, transaction));
    }

    /** Tells the terminal that the user gave up; the listener is detached first, so no answer is reported. */
    public void cancelTransaction(TransactionInfo transaction, String merchantId) {
        listenerHolder.value = null;
        api.cancelTransaction(PLATFORM_TAG, transaction.getTransactionId(), merchantId)
                .enqueue(new TerminalResponseHandler(this, transaction));
    }
}
