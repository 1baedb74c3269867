/*
 * Handles two stored data sets. One is the list of known profile ids with the active id (e). The
 * other is the group consent map, read for GPP values (f, a, twoBitFields, yesNoValue). Profile
 * ids live as a JSON array in the OTT_DEFAULT_USER file, while the active id goes to whichever
 * default-user file ConsentUtils.useCmpDefaultUser picks. Group consents are read from
 * OT_CMP_CONSENT_STATUS_MAP in the .OT_CMP_DEFAULT_USER file.
 */
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.gpp.b_2;

import consent.util.ConsentUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Consent profiles (mode 0) and the consent of groups as GPP values (mode 1). */
public final class ConsentProfiles {
    private final Context context;

    public ConsentProfiles(int mode, Context context) {
        this.context = context;
    }

    /** Creates the profile of an identifier and makes it active when none is; false for no identifier. */
    public boolean e(Object profileData, String identifier, boolean switchProfile, boolean removeOld) {
        if (identifier == null || identifier.length() == 0) {
            return false;
        }
        try {
            // This is the same file that c_2 opens for "OTT_DEFAULT_USER", opened here by its full
            // name.
            SharedPreferences defaultUser = context.getSharedPreferences(c_2.PREFIX + "OTT_DEFAULT_USER", 0);
            JSONArray ids = new JSONArray(defaultUser.getString("OT_MULTI_PROFILE_ID_MAP", "[]"));
            boolean known = false;
            // Every entry is checked, so the id is appended only when it is not already listed,
            // which keeps the list free of duplicates.
            for (int i = 0; i < ids.length(); i++) {
                known |= identifier.equals(ids.optString(i));
            }
            if (!known) {
                defaultUser.edit().putString("OT_MULTI_PROFILE_ID_MAP", ids.put(identifier).toString()).apply();
            }
            SharedPreferences settings = settings();
            // A new id becomes active only when switching is asked for or no profile is active
            // yet; otherwise the current active id stays.
            if (switchProfile || settings.getString("OT_ACTIVE_PROFILE_ID", "").length() == 0) {
                settings.edit().putString("OT_ACTIVE_PROFILE_ID", identifier).apply();
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Whether a group is in the preference center's groups. */
    public boolean f(String groupId) {
        return consent(groupId) != -1;
    }

    /** A group's opt-out as GPP writes it: 0 not applicable, 1 opted out, 2 not opted out. */
    public int a(String groupId) {
        int consent = consent(groupId);
        // A stored 0 gives 1, a stored 1 (or any other value) gives 2, and an absent group or
        // empty id gives 0.
        return consent == -1 ? 0 : consent == 0 ? 1 : 2;
    }

    /** The 2-bit fields of the given keys, in order. */
    public static StringBuilder twoBitFields(HashMap values, String[] keys) {
        StringBuilder bits = new StringBuilder();
        for (String key : keys) {
            Object value = values.get(key);
            // A missing or non-integer value counts as 0.
            bits.append(b_2.a(value instanceof Integer ? (Integer) value : 0, 2));
        }
        return bits;
    }

    /** A yes/no field as GPP writes it: 1 yes, 2 no. */
    public static int yesNoValue(boolean value) {
        return value ? 1 : 2;
    }

    private int consent(String groupId) {
        if (groupId == null || groupId.length() == 0) {
            return -1;
        }
        JSONObject consents = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(
                new c_2(context, ".OT_CMP_DEFAULT_USER").b().getString("OT_CMP_CONSENT_STATUS_MAP", null));
        // A stored -1 reads the same as an absent group.
        return consents == null ? -1 : consents.optInt(groupId, -1);
    }

    private SharedPreferences settings() {
        return new c_2(0, context, ConsentUtils.useCmpDefaultUser ? ".OT_CMP_DEFAULT_USER" : "OTT_DEFAULT_USER").b();
    }
}
