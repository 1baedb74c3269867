/*
 * Reads the profile-to-file map from the OTT_DEFAULT_USER preference file, opened once at
 * construction by its full name. It also logs the active profile id from that same file.
 */
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONObject;

/** Maps consent profile ids to the ids of their preference files. */
public final class ProfileFileIds {
    private final SharedPreferences defaultUser;

    public ProfileFileIds(Context context) {
        this.defaultUser = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
    }

    /** The file id of a profile: its entry in the id-to-file map, else the id itself; null for no id. */
    public String n(String profileId) {
        if (profileId == null || profileId.length() == 0) {
            return null;
        }
        JSONObject map = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(
                defaultUser.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null));
        String fileId = map == null ? "" : map.optString(profileId, "");
        // With the map {"p1":"f9"}, n("p1") gives "f9" and n("p2") gives "p2"; an empty mapped
        // value also falls back to the id.
        return fileId.length() != 0 ? fileId : profileId;
    }

    /** The file id used when a profile has none: the generic profile's id, else "default". */
    public String o() {
        String generic = defaultUser.getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
        // An empty stored identifier counts as missing and gives "default".
        return generic == null || generic.length() == 0 ? "default" : generic;
    }

    public void b() {
        // Priority 3 is Log.DEBUG; an unset active id is logged as empty.
        OTLogger.b(3, "MultiProfile", "Profile data refreshed for " + defaultUser.getString("OT_ACTIVE_PROFILE_ID", ""));
    }
}
