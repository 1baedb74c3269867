/*
 * Turns the terminal's reply into a PostCardDataResponse and hands it to the listener held by the
 * presenter. A 2xx body without "error" becomes a 3-D Secure page to show. A 302 is classed by its
 * Location as a PayPal checkout, a success or a failure. Any reply left unclassified, and any
 * failed call, ends as ERROR. The OK and cancel redirect URLs come from the TransactionInfo given
 * at construction.
 */
package app.payment.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.net.Uri;

import eu.quamera.pia.data.exception.PiaError;
import eu.quamera.pia.data.exception.PiaErrorCode;
import eu.quamera.pia.data.model.TransactionInfo;
import eu.quamera.pia.network.model.PostCardDataResponse;
import eu.quamera.pia.utils.LogUtils;

import presenter.PaymentPresenter;
import presenter.PostCardDataListener;

import app.registration.result.BadRequestResult;
import app.registration.result.NetworkingFailure;
import app.registration.result.ResponseContainsError;
import app.registration.result.UnrecognizedRedirect;

import okhttp3.Headers;

public final class TerminalResponseHandler implements Callback<String> {
    public static final String TAG = TerminalApiClient.class.getSimpleName();

    public final PaymentPresenter presenter;

    public final TransactionInfo transactionInfo;

    public TerminalResponseHandler(PaymentPresenter presenter,
                                   TransactionInfo transactionInfo) {
        this.presenter = presenter;
        this.transactionInfo = transactionInfo;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> serverResponse) {
        PostCardDataResponse response = new PostCardDataResponse();

        okhttp3.Response rawResponse = serverResponse.raw();
        // isSuccessful covers codes 200 to 299; a 302 reaches the next branch only because the
        // client does not follow redirects.
        if (rawResponse.isSuccessful()) {
            String body = serverResponse.body();
            // A plain substring test: a body that mentions "error" anywhere, even in ordinary page
            // text, is treated as a failure, while an empty body passes as a 3-D Secure page.
            if (body != null && !body.contains("error")) {
                LogUtils.logD(TAG, "[onResponse] [response:" + body + "]");

                response.setStatus(PostCardDataResponse.Status.THREEDSECURE);
                response.setRedirectHtml(body);
                LogUtils.logI("PostDataRedirectURL" + transactionInfo.getRedirectUrl());

                response.setRedirectOkUrl(transactionInfo.getRedirectUrl());
                response.setRedirectCancelUrl(transactionInfo.getCancelRedirectUrl());
            } else {
                LogUtils.logE(TAG, "[onResponse] [response:Unexpected error]");
                response.setStatus(PostCardDataResponse.Status.ERROR);
                if (body != null && body.contains("error")) {
                    // The body is read as a URI to pull out the error query parameter; for
                    // example, a body ending in "?error=Declined" gives the message "Declined".
                    Uri uri = Uri.parse(body);
                    String error = uri.getQueryParameter("error");

                    response.setError(new PiaError(PiaErrorCode.GENERIC_ERROR, error),
                            new ResponseContainsError(rawResponse.toString()));
                } else {
                    // Reached only when the 2xx body is null.
                    response.setError(new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR,
                            rawResponse.toString()), new ResponseContainsError(rawResponse.toString()));
                }
            }
        } else if (rawResponse.code() == 302) {
            Headers responseHeaders = rawResponse.headers();
            // A 302 without a Location header leaves the status unset, so it ends in the fallback
            // below.
            if (responseHeaders != null && responseHeaders.get("Location") != null) {
                Uri uri = Uri.parse(responseHeaders.get("Location"));
                LogUtils.logD(TAG, "[onResponse] [Location:" + uri.toString() + "]");

                // The host test ignores case but the _express-checkout test does not; the Location
                // URL itself is passed on as the redirect target.
                if (uri.toString().toLowerCase().contains("paypal.com") && uri.toString().contains("_express-checkout")) {
                    response.setStatus(PostCardDataResponse.Status.PAYPAL);
                    response.setRedirectHtml(uri.toString());
                    response.setRedirectOkUrl(transactionInfo.getRedirectUrl());
                    response.setRedirectCancelUrl(transactionInfo.getCancelRedirectUrl());
                } else if ((transactionInfo.getRedirectUrl() != null && uri.toString().contains(transactionInfo.getRedirectUrl())) || (transactionInfo.getCancelRedirectUrl() != null && uri.toString().contains(transactionInfo.getCancelRedirectUrl()))) {
                    String responseCode = uri.getQueryParameter("responseCode");
                    // Exact, case-sensitive match, so responseCode=ok or a missing parameter gives
                    // ERROR.
                    if (responseCode != null && responseCode.equals("OK")) {
                        response.setStatus(PostCardDataResponse.Status.SUCCESS);
                    } else {
                        response.setStatus(PostCardDataResponse.Status.ERROR);
                        response.setError(new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR,
                                rawResponse.toString()), new UnrecognizedRedirect(uri,
                                transactionInfo.getRedirectUrl(), rawResponse.toString()));
                    }
                }
            }
        }

        PostCardDataResponse.Status status = response.getStatus();
        // Fallback for every reply that no branch classified, such as a 500 or a 302 to an unknown
        // URL, with the HTTP code recorded in a BadRequestResult.
        if (status == null) {
            response.setStatus(PostCardDataResponse.Status.ERROR);
            response.setError(new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR,
                    rawResponse.toString()), new BadRequestResult(rawResponse.code(),
                    rawResponse.toString()));
        }
        // hand the result to the presenter's listener, if one is attached
        PostCardDataListener listener = (PostCardDataListener) presenter.listenerHolder.value;
        if (listener != null) {
            listener.onPostCardDataResponse(response);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        // Falls back to the exception's class name because a throwable may carry no message.
        LogUtils.logE(TAG, "[onFailure] [throwable:" +
                (throwable.getMessage() != null ? throwable.getMessage() :
                        throwable.getClass().getSimpleName()) + "]");

        PostCardDataResponse response = new PostCardDataResponse();
        response.setStatus(PostCardDataResponse.Status.ERROR);
        // Every transport or conversion failure maps to REQUEST_FAILED, unlike the terminal error
        // codes used for replies.
        response.setError(new PiaError(PiaErrorCode.REQUEST_FAILED), new NetworkingFailure(throwable));

        PostCardDataListener listener = (PostCardDataListener) presenter.listenerHolder.value;
        if (listener != null) {
            listener.onPostCardDataResponse(response);
        }
    }
}
