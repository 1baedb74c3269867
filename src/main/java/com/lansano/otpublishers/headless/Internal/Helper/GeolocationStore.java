/*
 * Stores each location as a small JSON object with country and state in one SharedPreferences
 * store. The store is chosen from ConsentUtils.useCmpDefaultUser when the object is built, so
 * changing that flag later does not move an existing instance. save picks the key from the type
 * and writes the JSON; parse turns a stored string back into a model.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel;

import consent.util.ConsentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The stored geolocations: where the data was downloaded and where consent was given. */
public final class GeolocationStore {
    private final SharedPreferences preferences;

    public GeolocationStore(Context context) {
        this.preferences = new c_2(context, ConsentUtils.useCmpDefaultUser ? ".OT_CMP_DEFAULT_USER" : "OTT_DEFAULT_USER").b();
    }

    /** Where the consent data was last downloaded, or null. */
    public OTGeolocationModel downloadedLocation() {
        return parse(preferences.getString("OT_DATA_DOWNLOADED_GEO_LOCATION", null));
    }

    /** Saves a location: 1 downloaded data, 2 the user's consent location, 3 where consent was given. */
    public void save(int type, String country, String state) {
        // Any type other than 1 or 2 falls to the consented key, so both 3 and 0 write there.
        String key = type == 1 ? "OT_DATA_DOWNLOADED_GEO_LOCATION" : type == 2 ? "OTT_USER_CONSENT_LOCATION" : "OT_CONSENTED_LOCATION";
        try {
            // JSONObject.put leaves out a null value, so parse later reads a missing country or
            // state as an empty string.
            JSONObject location = new JSONObject().put("country", country).put("state", state);
            // apply saves asynchronously, but a read right after it already sees the new value.
            preferences.edit().putString(key, location.toString()).apply();
        } catch (JSONException e) {
            // Rethrown unchecked so that save declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static OTGeolocationModel parse(String json) {
        JSONObject location = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(json);
        // A null from parseJsonObject means no stored location, and null is handed back to the
        // caller.
        if (location == null) {
            return null;
        }
        OTGeolocationModel model = new OTGeolocationModel();
        // optString yields an empty string rather than null for a missing field.
        model.country = location.optString("country");
        model.state = location.optString("state");
        return model;
    }
}
