/*
 * Removes a single legacy key from the app's default SharedPreferences when it is present. The
 * kind argument is accepted but not kept.
 */
package bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Removes the IAB keys that older consent versions wrote and the current ones replace. */
public final class LegacyStorageCleaner {
    private final Context context;

    public LegacyStorageCleaner(int kind, Context context) {
        this.context = context;
    }

    public void clean() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The contains check skips the write when there is nothing to remove; apply saves
        // asynchronously.
        if (preferences.contains("IABTCF_UseNonStandardStacks")) {
            preferences.edit().remove("IABTCF_UseNonStandardStacks").apply();
        }
    }
}
