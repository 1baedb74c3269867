/*
 * Keeps a parent group's switch in step with its sub-groups through the SDK's local purpose state:
 * the switched sub-group is written first, then each sub-group's local status is read back to
 * decide the parent.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sub-groups of a phone preference-center group. A sub-group's switch writes its consent or
 * legitimate interest, and the parent group follows: on once every sub-group is on, off when one is
 * off. A parent's consent is not turned off that way, as the SDK would pass it down to the other
 * sub-groups.
 */
public final class OTPCDetailsAdapter {
    public final OTPublishersHeadlessSDK sdk;
    /** The sub-groups shown, each with its "groupId". */
    public final JSONArray subGroups;

    public OTPCDetailsAdapter(OTPublishersHeadlessSDK sdk, JSONArray subGroups) {
        this.sdk = sdk;
        this.subGroups = subGroups;
    }

    public void updateParentStatus(String parent, String groupId, boolean checked, boolean isLegInt) {
        set(groupId, checked, isLegInt);
        // Starts from the new value, so switching a sub-group off skips the scan; the scan stops
        // at the first sub-group not at 1. Example: three sub-groups, the third switched on while
        // the second is off, reads 1 then 0 and ends with all false.
        boolean all = checked;
        for (int i = 0; all && i < subGroups.length(); i++) {
            JSONObject subGroup = subGroups.optJSONObject(i);
            String id = subGroup == null ? "" : subGroup.optString("groupId");
            all = (isLegInt ? sdk.getPurposeLegitInterestLocal(id) : sdk.getPurposeConsentLocal(id)) == 1;
        }
        // For consent the parent is only ever written on; for legitimate interest it is written
        // with the scan's result either way.
        if (all || isLegInt) {
            set(parent, all, isLegInt);
        }
    }

    private void set(String groupId, boolean on, boolean isLegInt) {
        if (isLegInt) {
            sdk.updatePurposeLegitInterest(groupId, on);
        } else {
            sdk.updatePurposeConsent(groupId, on);
        }
    }
}
