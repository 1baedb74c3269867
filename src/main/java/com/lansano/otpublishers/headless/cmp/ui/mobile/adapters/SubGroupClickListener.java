/*
 * Responds to a tap on a sub-group row by reading one of the row's switches and passing its
 * checked state to the owning adapter's updateParentStatus, together with the sub-group's parent
 * and group ids taken from its JSON. The constructor fixes which switch is read through mode.
 * Every branch follows the same steps and differs only in the switch it reads and in the final
 * boolean, which is true for the legitimate-interest case alone.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;

import androidx.datastore.preferences.protobuf.p_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubGroupClickListener implements View.OnClickListener {

    // 0: legitimate interest toggle, 1: consent toggle, otherwise: non-IAB consent toggle
    public final int mode;
    public final OTPCDetailsAdapter owner;
    public final JSONObject subGroupJson;
    public final SubGroupViewHolder holder;

    public SubGroupClickListener(int mode, SubGroupViewHolder holder, OTPCDetailsAdapter owner, JSONObject subGroupJson) {
        this.mode = mode;
        this.owner = owner;
        this.subGroupJson = subGroupJson;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        JSONObject subGroupsArrayJSONObject = subGroupJson;
        OTPCDetailsAdapter otpcDetailsAdapter = owner;
        SubGroupViewHolder subGroupHolder = holder;
        switch (mode) {
            case 0:
                try {
                    // getString throws JSONException when "parent" is missing, and the update is
                    // then skipped entirely, while a missing groupId becomes an empty string
                    // instead.
                    String parent = subGroupsArrayJSONObject.getString("parent");
                    String optString = subGroupsArrayJSONObject.optString("groupId", "");
                    // The checked state is read at click time, so the adapter gets whatever state
                    // the switch shows when the tap is handled.
                    otpcDetailsAdapter.updateParentStatus(parent, optString, subGroupHolder.legIntToggle.isChecked(), true);
                } catch (JSONException e) {
                    p_2.r("Error while updating parent status ", e, 6, "OTPCDetailsAdapter");
                }
                return;
            case 1:
                try {
                    String parent = subGroupsArrayJSONObject.getString("parent");
                    String optString = subGroupsArrayJSONObject.optString("groupId", "");
                    otpcDetailsAdapter.updateParentStatus(parent, optString, subGroupHolder.consentToggle.isChecked(), false);
                } catch (JSONException e) {
                    p_2.r("Error while setting parent status ", e, 6, "OTPCDetailsAdapter");
                }
                return;
            // Any mode other than 0 or 1, for example 2 or -1, lands here and reads the non-IAB
            // consent switch.
            default:
                try {
                    String parent = subGroupsArrayJSONObject.getString("parent");
                    String optString = subGroupsArrayJSONObject.optString("groupId", "");
                    otpcDetailsAdapter.updateParentStatus(parent, optString, subGroupHolder.consentToggleNonIab.isChecked(), false);
                } catch (JSONException e) {
                    p_2.r("Error while setting parent status ", e, 6, "OTPCDetailsAdapter");
                }
                return;
        }
    }
}
