package app.tv.consent;

import util.JsonPreferenceWriter;

import android.widget.CompoundButton;

import androidx.datastore.preferences.protobuf.p_2;

import com.google.android.material.chip.Chip;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.O_2;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.W_2;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.n_2;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.E_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener type serves several toggles. kind picks the branch and fixes the runtime type
 * target must have: 0 Chip, 1 n_2, 2 O_2, 3 W_2, 4 the cmp e_2, 5 E_2, and any other value the cmp
 * O_2. A mismatched pair throws ClassCastException on the first change.
 */
public final class ConsentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ConsentToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // Passes the same button and state on to the chip's own listener. With none set,
                // the change goes nowhere.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) obj).i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            }
            case 1: {
                n_2 groupFragment = (n_2) obj;
                String groupId = groupFragment.z.optString("CustomGroupId");
                groupFragment.y.updatePurposeLegitInterest(groupId, isChecked);
                OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                // Pushes the new state down to every entry in SubGroups. An exception on one entry
                // ends the loop, so earlier entries keep the new state and later ones do not.
                if (groupFragment.z.has("SubGroups") && com.lansano.otpublishers.headless.Internal.a.p(groupFragment.z.optString("Parent"))) {
                    OTPublishersHeadlessSDK sdk = groupFragment.y;
                    JSONObject group = groupFragment.z;
                    try {
                        for (int i = 0; i < group.getJSONArray("SubGroups").length(); i++) {
                            sdk.updatePurposeLegitInterest(group.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"), isChecked);
                        }
                    } catch (Exception e) {
                        p_2.q("error while updating subgroup LI status on TV, err : ", e, 6, "OneTrust");
                    }
                } else if (!groupFragment.z.has("SubGroups") && !com.lansano.otpublishers.headless.Internal.a.p(groupFragment.z.optString("Parent"))) {
                    // For a group with a parent and no SubGroups, unchecking always clears the
                    // parent. Checking sets the parent only when it has a key in c_2.h().c and
                    // every sibling listed there is non-zero.
                    String parentId = groupFragment.z.optString("Parent");
                    if (!isChecked) {
                        groupFragment.y.updatePurposeLegitInterest(parentId, false);
                    } else {
                        try {
                            com.lansano.otpublishers.headless.UI.TVUI.datautils.c_2 dataStore = com.lansano.otpublishers.headless.UI.TVUI.datautils.c_2.h();
                            OTPublishersHeadlessSDK sdk = groupFragment.y;
                            JSONObject children = dataStore.c;
                            if (children.names().toString().contains(parentId)) {
                                JSONArray siblings = children.optJSONArray(parentId);
                                // With siblings A=1 and B=0, the loop breaks at B and the parent
                                // is left as it was. With A=1 and B=1, it runs past the end and
                                // sets the parent true.
                                int i = 0;
                                while (true) {
                                    if (i < siblings.length()) {
                                        // the parent is only enabled once no child is left at 0
                                        if (sdk.getPurposeLegitInterestLocal(siblings.getString(i)) == 0) {
                                            break;
                                        }
                                        i++;
                                    } else {
                                        groupFragment.y.updatePurposeLegitInterest(parentId, true);
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            p_2.r("error while updating parent LI status on TV, err: ", e, 6, "OneTrust");
                        }
                    }
                }
                // The refresh runs after all SDK updates, so the list shows the pushed-down states
                // as well.
                androidx.recyclerview.widget.c_2 adapter = groupFragment.C;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // 0 and 2 become 2. Any other value becomes 3, so 1 and 3 both end as 3.
                int state = groupFragment.U;
                groupFragment.U = state != 0 && state != 2 ? 3 : 2;
                return;
            }
            case 2: {
                O_2 vendorFragment = (O_2) obj;
                // The trimmed id is used both for the SDK update and for the event.
                String vendorId = vendorFragment.h.optString("id").trim();
                vendorFragment.g.updateVendorConsent("google", vendorId, isChecked);
                // The event goes out only when m is set. A missing listener is logged and the
                // branch carries on. Vendor branches build events with 15, group branches with 11,
                // and b is 1 when checked, 0 when not.
                if (vendorFragment.m) {
                    com.lansano.otpublishers.headless.Internal.Event.b_2 event = new com.lansano.otpublishers.headless.Internal.Event.b_2(15, 0);
                    event.c = vendorId;
                    event.b = isChecked ? 1 : 0;
                    com.lansano.otpublishers.headless.Internal.Event.a listener = vendorFragment.l;
                    if (listener != null) {
                        listener.a(event);
                    } else {
                        OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    }
                }
                // throws if the fragment's i field is not set
                vendorFragment.i.getClass();
                return;
            }
            case 3: {
                W_2 subGroupFragment = (W_2) obj;
                String groupId = subGroupFragment.s.optString("CustomGroupId");
                // The event is sent before the push-down and carries only this group's id. This
                // branch never changes a parent.
                subGroupFragment.i.updatePurposeLegitInterest(groupId, isChecked);
                com.lansano.otpublishers.headless.Internal.Event.b_2 event = new com.lansano.otpublishers.headless.Internal.Event.b_2(11, 0);
                event.c = groupId;
                event.b = isChecked ? 1 : 0;
                com.lansano.otpublishers.headless.Internal.Event.a listener = subGroupFragment.u;
                if (listener != null) {
                    listener.a(event);
                } else {
                    OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                if (subGroupFragment.s.has("SubGroups") && com.lansano.otpublishers.headless.Internal.a.p(subGroupFragment.s.optString("Parent"))) {
                    OTPublishersHeadlessSDK sdk = subGroupFragment.i;
                    JSONObject group = subGroupFragment.s;
                    try {
                        for (int i = 0; i < group.getJSONArray("SubGroups").length(); i++) {
                            sdk.updatePurposeLegitInterest(group.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"), isChecked);
                        }
                    } catch (Exception e) {
                        p_2.q("error while updating subgroup LI status on TV, err : ", e, 6, "OneTrust");
                    }
                }
                androidx.recyclerview.widget.c_2 adapter = subGroupFragment.w;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 4: {
                // Same flow as kind 1, but keyed by lower-case "groupId", "children" and "parent".
                // Checking a child here sets the parent true without looking at its siblings.
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e_2 groupDetailFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e_2) obj;
                String groupId = groupDetailFragment.z.optString("groupId");
                groupDetailFragment.y.updatePurposeLegitInterest(groupId, isChecked);
                OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                if (groupDetailFragment.z.has("children")) {
                    if (com.lansano.otpublishers.headless.Internal.a.p(groupDetailFragment.z.optString("parent"))) {
                        OTPublishersHeadlessSDK sdk = groupDetailFragment.y;
                        JSONObject group = groupDetailFragment.z;
                        try {
                            for (int i = 0; i < group.getJSONArray("children").length(); i++) {
                                sdk.updatePurposeLegitInterest(group.getJSONArray("children").getJSONObject(i).optString("groupId"), isChecked);
                            }
                        } catch (Exception e) {
                            p_2.q("error while updating subgroup LI status on TV, err : ", e, 6, "TVPCDetail");
                        }
                    }
                }
                if (!groupDetailFragment.z.has("children")) {
                    if (!com.lansano.otpublishers.headless.Internal.a.p(groupDetailFragment.z.optString("parent"))) {
                        String parentId = groupDetailFragment.z.optString("parent");
                        if (!isChecked) {
                            groupDetailFragment.y.updatePurposeLegitInterest(parentId, false);
                        } else {
                            try {
                                // keeps the JSONException handler reachable
                                if (false) {
                                    throw (JSONException) null;
                                }
                                groupDetailFragment.y.updatePurposeLegitInterest(parentId, true);
                            } catch (JSONException e) {
                                p_2.r("error while updating parent LI status on TV, err: ", e, 6, "TVPCDetail");
                            }
                        }
                    }
                }
                androidx.recyclerview.widget.c_2 adapter = groupDetailFragment.D;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Same state step as kind 1: 0 and 2 become 2, anything else becomes 3.
                int state = groupDetailFragment.U;
                groupDetailFragment.U = state != 0 && state != 2 ? 3 : 2;
                return;
            }
            case 5: {
                // static read of the fragment's shared UI property, unused here
                com.lansano.otpublishers.headless.UI.UIProperty.j_2 property = E_2.r;
                E_2 vendorDetailsFragment = (E_2) obj;
                JSONObject vendor = vendorDetailsFragment.j;
                // A null vendor object or an empty id ends the branch before any update or event.
                // A null sdk skips only the update; the event is still sent when m is set.
                String vendorId = vendor != null ? vendor.optString("id").trim() : null;
                if (vendorId != null && vendorId.length() != 0) {
                    OTPublishersHeadlessSDK sdk = vendorDetailsFragment.i;
                    if (sdk != null) {
                        sdk.updateVendorConsent("google", vendorId, isChecked);
                    }
                    if (vendorDetailsFragment.m) {
                        com.lansano.otpublishers.headless.Internal.Event.b_2 event = new com.lansano.otpublishers.headless.Internal.Event.b_2(15, 0);
                        event.c = vendorId;
                        event.b = isChecked ? 1 : 0;
                        com.lansano.otpublishers.headless.Internal.Event.a listener = vendorDetailsFragment.l;
                        if (listener != null) {
                            listener.a(event);
                            return;
                        }
                        OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 5. Children get the new state whatever the
                // parent value is, and failures are logged with the fragment's a_2 value.
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.O_2 consentFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.O_2) obj;
                String groupId = consentFragment.u.optString("groupId");
                consentFragment.k.updatePurposeLegitInterest(groupId, isChecked);
                com.lansano.otpublishers.headless.Internal.Event.b_2 event = new com.lansano.otpublishers.headless.Internal.Event.b_2(11, 0);
                event.c = groupId;
                event.b = isChecked ? 1 : 0;
                com.lansano.otpublishers.headless.Internal.Event.a listener = consentFragment.w;
                if (listener != null) {
                    listener.a(event);
                } else {
                    OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                if (consentFragment.u.has("children")) {
                    OTPublishersHeadlessSDK sdk = consentFragment.k;
                    JSONObject group = consentFragment.u;
                    try {
                        for (int i = 0; i < group.getJSONArray("children").length(); i++) {
                            sdk.updatePurposeLegitInterest(group.getJSONArray("children").getJSONObject(i).optString("groupId"), isChecked);
                        }
                    } catch (Exception e) {
                        JsonPreferenceWriter.logError(e, new StringBuilder("error while updating subgroup LI status on TV, err : "), 6, consentFragment.a_2);
                    }
                }
                androidx.recyclerview.widget.c_2 adapter = consentFragment.y;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
