/*
 * onResponse gets the call and the parsed ConsentSession; onFailure gets the call and its
 * Throwable.
 */
package http;

import session.ConsentSession;

/** Told the outcome of an HTTP call. */
public interface DisclosureCallback {
    void onResponse(HttpCall call, ConsentSession response);

    void onFailure(HttpCall call, Throwable throwable);
}
