/*
 * Static helpers only; the private constructor prevents instances. They wrap small preference
 * writes, log lines, field joining and the banner data log.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.HashMap;

import org.json.JSONObject;

/** Small storage and logging helpers of the consent storage. */
public final class CmpHelper {
    private CmpHelper() {
    }

    public static void logValue(String text, int priority, String value, String tag) {
        // The text and the value are joined with no separator.
        OTLogger.b(priority, tag, text + value);
    }

    public static void putStringAndApply(SharedPreferences preferences, String key, String value) {
        // apply() commits the edit in the background and reports no failure to the caller.
        preferences.edit().putString(key, value).apply();
    }

    /** The values of the given keys joined in order, absent ones left out. */
    public static String joinFields(HashMap values, String[] keys) {
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            Object value = values.get(key);
            if (value != null) {
                joined.append(value);
            }
        }
        return joined.toString();
    }

    /** Logs which parts of the banner's UI data arrived. */
    public static void handleBannerUiData(Context context, JSONObject bannerUIData) {
        // Only the key names are logged, not their values; for an empty object names() returns
        // null, which prints as "null".
        OTLogger.b(3, "OTCMP", "Banner UI data for " + context.getPackageName() + ": " + bannerUIData.names());
    }
}
