/*
 * Writes a JSON object into SharedPreferences as text, and checks whether a Context holds a
 * network permission.
 */
package prefs;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stores a JSON object as its text under a key. */
public final class JsonPreferenceWriter {
    private JsonPreferenceWriter() {
    }

    public static void write(JSONObject json, SharedPreferences.Editor editor, String key) {
        // apply writes asynchronously, so this method returns before the value reaches disk.
        editor.putString(key, json.toString()).apply();
    }

    /** Whether the app may look at the network state (it holds ACCESS_NETWORK_STATE). */
    public static boolean shouldCheckNetwork(android.content.Context context) {
        // A null context gives false instead of throwing.
        return context != null && context.checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
