package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

/** A default-user file paired with the file of the active profile. */
public final class b_2 {
    public final SharedPreferences base;
    public final SharedPreferences profile;

    public b_2(SharedPreferences base, SharedPreferences profile) {
        this.base = base;
        this.profile = profile;
    }
}
