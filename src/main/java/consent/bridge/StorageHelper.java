/*
 * saveString writes through apply, so the value reaches disk later. logException appends the
 * exception's message directly to the text: "Failed: " with message "x" logs "Failed: x".
 */
package consent.bridge;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;

/** Writes one value to an SDK preference file, and logs failures. */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static void saveString(c_2 file, String key, String value) {
        file.b().edit().putString(key, value).apply();
    }

    public static void logException(String text, Exception e, int priority, String tag) {
        OTLogger.b(priority, tag, text + e.getMessage());
    }
}
