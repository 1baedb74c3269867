/*
 * Reads the consent map from the primary store and falls back to the second only when the first
 * has no string. The result is null when neither store has one.
 */
package bridge;

import android.content.SharedPreferences;

/** The stored group consent map, from the first store that has one. */
public final class ConsentStringReader {
    private ConsentStringReader() {
    }

    public static String read(SharedPreferences preferences, SharedPreferences fallback) {
        String consent = preferences.getString("OT_CMP_CONSENT_STATUS_MAP", null);
        return consent != null ? consent : fallback.getString("OT_CMP_CONSENT_STATUS_MAP", null);
    }
}
