package prefs;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stores a JSON object as its text under a key. */
public final class JsonPreferenceWriter {
    private JsonPreferenceWriter() {
    }

    public static void write(JSONObject json, SharedPreferences.Editor editor, String key) {
        editor.putString(key, json.toString()).apply();
    }
}
