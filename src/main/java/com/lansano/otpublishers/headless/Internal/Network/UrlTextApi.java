/*
 * Retrofit's @Url takes the whole address in place of the base URL, and the body comes back as a
 * String.
 */
package com.lansano.otpublishers.headless.Internal.Network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** A GET of a whole address of the consent data, answered as text. */
public interface UrlTextApi {
    @GET
    Call<String> get(@Url String url);
}
