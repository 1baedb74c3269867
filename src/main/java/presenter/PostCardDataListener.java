/*
 * Declares the callback that receives the terminal's PostCardDataResponse for submitted card data.
 */
package presenter;

import eu.quamera.pia.network.model.PostCardDataResponse;

/** Told the terminal's answer to the card data of a payment. */
public interface PostCardDataListener {
    void onPostCardDataResponse(PostCardDataResponse response);
}
