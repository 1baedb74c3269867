/*
 * Narrows a JSON object of vendors keyed by id to those whose "purposes" array names a chosen
 * purpose, the chosen ones being the keys of the map passed in.
 */
package com.lansano.otpublishers.headless.Public.uiutils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Vendor-list helpers of the consent screens. */
public final class OTVendorUtils {
    /** Told when a vendor of a list is picked or unpicked. */
    public interface ItemListener {
        void onItemClick(String vendorId, boolean selected);
    }

    /**
     * The vendors (by id) that use at least one of the purposes whose ids are the map's keys; all
     * vendors when no purpose is chosen, null when there are none.
     */
    public JSONObject getVendorsByPurpose(HashMap purposes, JSONObject vendors) {
        // No purpose chosen means no filtering, so the very input object is returned; null vendors
        // come back as null.
        if (vendors == null || purposes == null || purposes.isEmpty()) {
            return vendors;
        }
        JSONObject filtered = new JSONObject();
        try {
            for (Iterator<String> ids = vendors.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject vendor = vendors.optJSONObject(id);
                JSONArray vendorPurposes = vendor == null ? null : vendor.optJSONArray("purposes");
                for (int i = 0; vendorPurposes != null && i < vendorPurposes.length(); i++) {
                    // Purposes are compared in string form, so purpose 3 matches only a key equal
                    // to "3"; a vendor without a "purposes" array never matches.
                    if (purposes.containsKey(vendorPurposes.optString(i))) {
                        filtered.put(id, vendor);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchecked here
            // so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return filtered;
    }
}
