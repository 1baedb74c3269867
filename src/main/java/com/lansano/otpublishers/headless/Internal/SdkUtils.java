/*
 * Static helpers that the SDK's classes share: string and JSON checks, the start parameters that
 * startSDK stores in sdkParams, and the banner-shown flag in the default-user file. There are also
 * checks of the device, of the theme, and of link handling. The only shared state is sdkParams and
 * the preference files.
 */
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;

import consent.util.ConsentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Shared checks and stored values of the consent SDK. */
public final class SdkUtils {
    /** The parameters the app passed to startSDK; null when it passed none. */
    public static OTSdkParams sdkParams;

    private SdkUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** The JSON object in a string, or null when it is empty or not an object. */
    public static JSONObject parseJsonObject(String json) {
        if (isNullOrEmpty(json)) {
            return null;
        }
        try {
            // Text that holds a JSON array or another non-object value also throws JSONException
            // here, and so yields null.
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static OTSdkParams getSdkParams(Context context) {
        // Without stored params, a new, empty OTSdkParams comes back on each call, so changes made
        // to it are not kept.
        return sdkParams != null ? sdkParams : new OTSdkParams();
    }

    /** Whether the banner was shown to the user: -1 never set, 0 not yet, 1 shown. */
    public static int getBannerShownState(Context context) {
        return defaultUser(context).getInt("OneTrustBannerShownToUser", -1);
    }

    public static void setBannerShownState(int shown, Context context) {
        // apply writes in the background; a read right after still sees the new value, since
        // SharedPreferences updates its in-memory copy at once.
        defaultUser(context).edit().putInt("OneTrustBannerShownToUser", shown).apply();
    }

    /** Whether Google Play services, which hold the advertising id, are on this device. */
    public static boolean hasPlayServices(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // call serves only as that test.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static android.content.SharedPreferences defaultUser(Context context) {
        // ConsentUtils.useCmpDefaultUser picks which default-user file holds the flag, so the
        // getter and setter must see the same flag value to reach the same file.
        return new c_2(0, context, ConsentUtils.useCmpDefaultUser ? ".OT_CMP_DEFAULT_USER" : "OTT_DEFAULT_USER").b();
    }

    /** Opens a link of a consent screen in the app that shows web pages; without one, logs it. */
    public static void openLink(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            com.lansano.otpublishers.headless.Internal.Log.OTLogger.b(6, "OneTrust", "No app opens the link " + url);
        }
    }

    /** Whether a screen must inflate with the AppCompat theme: the host's theme is not an AppCompat one. */
    public static boolean needsAppCompatTheme(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        // resolveAttribute returns false when the theme has no colorPrimary attribute at all.
        return !context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
    }
}
