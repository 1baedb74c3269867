/*
 * Copies every entry of the OTT_DEFAULT_USER preference file into the file of one profile (n), or
 * back from it (m), through the shared copy step. Neither direction clears the target first, so
 * keys that exist only in the target survive the copy.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Preferences.c_2;

import java.util.Map;
import java.util.Set;

/** Backs the default user's consent data up into a profile's file, and restores it from there. */
public final class ProfileBackup {
    private final Context context;

    public ProfileBackup(int mode, Context context) {
        this.context = context;
        this.b = context;
    }

    public void n(String profileId, boolean consent, boolean vendors, boolean iab, boolean profile, boolean geolocation, boolean ucp) {
        copy(new c_2(context, "OTT_DEFAULT_USER").b(), new c_2(context, profileId, null).b());
    }

    public void m(String profileId, boolean consent, boolean vendors, boolean iab) {
        copy(new c_2(context, profileId, null).b(), new c_2(context, "OTT_DEFAULT_USER").b());
    }

    @SuppressWarnings("unchecked")
    private static void copy(SharedPreferences from, SharedPreferences to) {
        // Each value is written back with the putter for its stored type, which covers all six
        // types SharedPreferences holds. The set cast holds because getAll only returns string
        // sets.
        SharedPreferences.Editor editor = to.edit();
        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        // apply writes to disk in the background; the target's in-memory values change at once.
        editor.apply();
    }

    /** The context, as the background loader reads it. */
    public final Context b;
}
