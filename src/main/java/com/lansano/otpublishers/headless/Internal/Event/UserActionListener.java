package com.lansano.otpublishers.headless.Internal.Event;

/** Told of the user's actions in the consent screens. */
public interface UserActionListener {
}
