/*
 * Carries two SharedPreferences, the default-user file and the active profile's file, fixed at
 * construction; it only holds them and reads or writes neither.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

/** A default-user file paired with the file of the active profile. */
public final class ProfilePreferencePair {
    public final SharedPreferences base;
    public final SharedPreferences profile;

    public ProfilePreferencePair(SharedPreferences base, SharedPreferences profile) {
        this.base = base;
        this.profile = profile;
    }
}
