/*
 * Reads the saved preference-center JSON from the SDK's data store and, when it exists, parses it
 * into PcData. Unreadable data is logged and yields null, the same null that callers see before
 * any data is stored.
 */
package uidata;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.CmpUiParser;
import com.lansano.otpublishers.headless.cmp.CmpDataStore;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData;

import org.json.JSONException;
import org.json.JSONObject;

/** The stored preference-center data and the look parsed from it. */
public final class UIJsonUtils {
    private UIJsonUtils() {
    }

    /** The stored preference-center data, or null before the SDK has it. */
    public static JSONObject getSavedUIJson(Context context) {
        // Returns unchanged whatever parseJsonObject yields for the stored string, or for the null
        // default when nothing is stored.
        return com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(new CmpDataStore(context).b.getString("OT_CMP_PC_DATA", null));
    }

    /** The preference center's settings and look from the stored data, or null before the SDK has it. */
    public static PcData getPCDataFromSavedJson(Context context) {
        JSONObject json = getSavedUIJson(context);
        if (json == null) {
            return null;
        }
        try {
            // A fresh parser is built on each call, so no parsed state carries over between calls.
            // Only JSONException is caught; any other exception leaves the method.
            return new CmpUiParser(22, 0, context).parsePcResponseData(json, false);
        } catch (JSONException e) {
            OTLogger.b(6, "OTTV", "Stored preference-center data not readable: " + e.getMessage());
            return null;
        }
    }
}
