/*
 * Passes priority, tag, and the text followed by the JSON object's string form, to OTLogger.b.
 */
package parsing;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONObject;

/** Logs a piece of the consent data. */
public final class ButtonParser {
    private ButtonParser() {
    }

    public static void logJson(String text, JSONObject json, int priority, String tag) {
        OTLogger.b(priority, tag, text + json);
    }
}
