/*
 * Loads the stored map of SDK ids by group once at construction and answers the reverse lookup:
 * which group lists a given SDK id.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.content.Context;

import com.lansano.otpublishers.headless.cmp.CmpDataStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/** The purpose groups of the SDKs, as the stored consent data gives them (OT_CMP_INTERNAL_SDK_GROUP_MAP). */
public final class SdkGroups {
    private final JSONObject sdksByGroup;

    public SdkGroups(Context context) {
        JSONObject stored = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(new CmpDataStore(context).b.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null));
        // Whenever parseJsonObject gives null, the map is empty and o returns null for every id.
        // The map is read only once, so later writes by CmpDataStore.d are not seen.
        this.sdksByGroup = stored == null ? new JSONObject() : stored;
    }

    /** The group of an SDK, or null when no group holds it. */
    public String o(String sdkId) {
        for (Iterator<String> groups = sdksByGroup.keys(); groups.hasNext(); ) {
            String group = groups.next();
            JSONArray sdks = sdksByGroup.optJSONArray(group);
            // The scan is linear, and when an id appears under several groups, the first group in
            // key iteration order wins.
            for (int i = 0; sdks != null && i < sdks.length(); i++) {
                if (sdks.optString(i).equals(sdkId)) {
                    return group;
                }
            }
        }
        return null;
    }
}
