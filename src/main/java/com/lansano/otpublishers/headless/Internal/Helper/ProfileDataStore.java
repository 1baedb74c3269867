/*
 * Writes the profile JSON as text under OT_PROFILE_DATA in the .OT_CMP_DEFAULT_USER file,
 * replacing any earlier value; apply saves it to disk in the background.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import org.json.JSONObject;

/** Keeps the data of the user's consent profile. */
public final class ProfileDataStore {
    private ProfileDataStore() {
    }

    /** Stores the profile's data where the consent flows read it (OT_PROFILE_DATA). */
    public static void store(Context context, JSONObject profile) {
        new com.lansano.otpublishers.headless.Internal.Preferences.c_2(context, ".OT_CMP_DEFAULT_USER").b().edit()
                .putString("OT_PROFILE_DATA", profile.toString()).apply();
    }
}
