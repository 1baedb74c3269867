/*
 * A single callback, so it can be given as a lambda.
 */
package com.lansano.otpublishers.headless.Internal.Event;

/** Receives the events of the consent screens. */
public interface UIEventListener {
    void onEvent(UIEvent event);
}
