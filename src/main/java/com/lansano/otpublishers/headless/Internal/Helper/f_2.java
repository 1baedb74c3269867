package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/** Tracks whether the stored consent data changed since the SDK last read it. */
public final class f_2 {
    public static volatile boolean consentDataChanged;

    public static void k(boolean changed) {
        consentDataChanged = changed;
    }

    public static void w(Context context) {
        OTLogger.b(3, "OTCMP", "Consent data updated for " + context.getPackageName());
    }
}
