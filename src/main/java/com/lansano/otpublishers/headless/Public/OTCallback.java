/*
 * startSDK calls exactly one of the two methods per call, and only when the callback is not null.
 */
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/** Told once the consent SDK has, or has failed to get, its data. Called on the main thread. */
public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
