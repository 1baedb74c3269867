/*
 * Offers static tests that treat a null JSON object or array the same as one with no entries, plus
 * an instance method that reads the wall clock in milliseconds.
 */
package json;

import org.json.JSONArray;
import org.json.JSONObject;

/** Null-or-empty tests of JSON values; an instance is a clock. */
public final class JsonUtils {
    public final int kind;

    public JsonUtils(int kind) {
        this.kind = kind;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public static boolean isEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
