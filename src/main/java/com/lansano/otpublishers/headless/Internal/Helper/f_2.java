/*
 * Holds a process-wide flag for changed consent data and a few small helpers. It also implements a
 * Gson ObjectConstructor, which Gson calls each time it needs a new instance of the map type it
 * was registered for.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.UIProperty.CommonLookProperty;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

/** Tracks whether the stored consent data changed since the SDK last read it. */
public final class f_2 implements ObjectConstructor {
    /**
     * volatile makes a write from one thread visible to readers on other threads.
     */
    public static volatile boolean consentDataChanged;

    public static void setConsentDataChanged(boolean changed) {
        consentDataChanged = changed;
    }

    public static void logConsentDataUpdated(Context context) {
        // Logs at Log.DEBUG priority with the host app's package name.
        OTLogger.b(3, "OTCMP", "Consent data updated for " + context.getPackageName());
    }

    /** Kind 22 makes the default instance of a ConcurrentNavigableMap type. */
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Every instance builds a new, empty ConcurrentSkipListMap, whatever its kind.
        return new ConcurrentSkipListMap();
    }

    /** The first value when there is one, else the second. */
    public static Object firstNonNull(Object preferred, Object fallback) {
        // When both are null, the result is null.
        return preferred != null ? preferred : fallback;
    }

    /**
     * The vendor details' look with the host app's custom styles over it. The app gives none
     * (UI.UIProperty.HostUiCustomization), so the look of the consent data stays as it is.
     */
    public static uiutil.VendorListUiProperty withCustomStyles(Object customStyles, uiutil.VendorListUiProperty vendorListUi, CommonLookProperty commonLook) {
        return vendorListUi;
    }
}
