/*
 * Reads and rewrites one JSON text in the preferences that CmpDataStore gives. Every update parses
 * the whole stored object, changes one option and writes it all back. Both methods start from
 * stored(), which turns a missing or unreadable value into an empty object.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.CmpDataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's choices among the options of the universal consent purposes. They are kept with the
 * stored purpose consents (OT_CMP_UCP_CONSENT_STATUS): each purpose's userConsentOptions maps an
 * option id to 1 (chosen) or 0.
 */
public final class UcPurposesDataHandler {
    private static final String KEY = "OT_CMP_UCP_CONSENT_STATUS";
    private final SharedPreferences preferences;

    public UcPurposesDataHandler(Context context) {
        this.preferences = new CmpDataStore(context).b;
    }

    /**
     * Missing purpose and option objects are created along the way, so updateOptionConsent("p1",
     * "o1", true) on an empty store writes {"p1":{"userConsentOptions":{"o1":1}}}.
     */
    public void updateOptionConsent(String purposeId, String optionId, boolean consent) {
        try {
            JSONObject consents = stored();
            JSONObject purpose = consents.optJSONObject(purposeId);
            if (purpose == null) {
                purpose = new JSONObject();
                consents.put(purposeId, purpose);
            }
            JSONObject options = purpose.optJSONObject("userConsentOptions");
            if (options == null) {
                options = new JSONObject();
                purpose.put("userConsentOptions", options);
            }
            options.put(optionId, consent ? 1 : 0);
            preferences.edit().putString(KEY, consents.toString()).apply();
        } catch (JSONException e) {
            // Priority 6 is Log.ERROR; nothing is written when building the JSON fails.
            OTLogger.b(6, "OTCMP", "UC purpose option consent not stored: " + e.getMessage());
        }
    }

    /** 1 or 0 for an option the user chose or not; null when the purpose holds no choice for it. */
    public Integer getOptionConsentStatus(String optionId, String purposeId, String preferenceId) {
        JSONObject purpose = stored().optJSONObject(purposeId);
        JSONObject options = purpose == null ? null : purpose.optJSONObject("userConsentOptions");
        // has tells an absent option (null) apart from a stored 0; optInt turns a non-number value
        // into 0.
        return options != null && options.has(optionId) ? options.optInt(optionId) : null;
    }

    private JSONObject stored() {
        JSONObject consents = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(preferences.getString(KEY, null));
        // An unreadable stored value is treated as empty, so the next update replaces it with only
        // the new choice.
        return consents == null ? new JSONObject() : consents;
    }
}
