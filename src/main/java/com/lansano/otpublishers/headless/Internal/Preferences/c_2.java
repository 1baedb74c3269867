/*
 * Opens a SharedPreferences file whose name is PREFIX with the given name appended and no
 * separator. The two-argument and profile constructors use mode 0, Context.MODE_PRIVATE.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One of the SDK's preference files: the name is appended to the common prefix, so
 * ".OT_CMP_DEFAULT_USER" and "OTT_DEFAULT_USER" give the two default-user files.
 */
public final class c_2 {
    public static final String PREFIX = "com.lansano.otpublishers.headless.preference";
    private final SharedPreferences preferences;

    public c_2(int mode, Context context, String name) {
        this.preferences = context.getSharedPreferences(PREFIX + name, mode);
    }

    public c_2(Context context, String name) {
        this(0, context, name);
    }

    /** The file of one consent profile (the third argument is not used). */
    public c_2(Context context, String profileId, Object unused) {
        // Profile "abc" opens PREFIX + ".OTT_USER_abc"; a null id becomes the text "null".
        this(0, context, ".OTT_USER_" + profileId);
    }

    public SharedPreferences b() {
        return preferences;
    }
}
