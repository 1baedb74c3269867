/*
 * Writes each toggle change on a TV consent screen into the OTPublishersHeadlessSDK held by the
 * fragment behind that screen, either as a purpose legitimate-interest value for a group or as a
 * vendor consent under the "google" key. Group changes can spread down to child groups read from
 * the fragment's group JSON and, for some kinds, up to the parent group. Some kinds also send a
 * UIEvent carrying the item id and a 1 or 0 status to the fragment's listener, and group kinds
 * refresh the fragment's RecyclerView adapter so the rows show the new values. Where an SDK write
 * happens, it comes before the event and the refresh.
 */
package app.tv.consent;

import android.widget.CompoundButton;

import androidx.datastore.preferences.protobuf.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.UIEvent;
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.TvGoogleVendorDetails;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.TvGroupDetails;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.TvSubGroupDetails;
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.IabConsentFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvGroupDetailFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailsTvFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener type serves several toggles. kind picks the branch and fixes the runtime type
 * target must have: 0 a Chip, 1 TvGroupDetails, 2 TvGoogleVendorDetails, 3 TvSubGroupDetails, 4
 * TvGroupDetailFragment, 5 VendorDetailsTvFragment, and any other value IabConsentFragment. A mismatched pair throws
 * ClassCastException on the first change.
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
        // Each branch returns, so no case falls through to the next.
        switch (this.kind) {
            case 0: {
                // A Chip passes a change on to its own listener itself (Material's Chip keeps that
                // listener to itself), so nothing is left to do here.
                return;
            }
            case 1: {
                // The group's CustomGroupId gets the new value first, then the change spreads to
                // subgroups or to the parent depending on the keys the group JSON holds; a group
                // with both SubGroups and a Parent, or with neither, changes only itself.
                TvGroupDetails groupFragment = (TvGroupDetails) obj;
                // optString yields an empty string when CustomGroupId is absent, and that empty id
                // is still passed to the SDK.
                String groupId = groupFragment.z.optString("CustomGroupId");
                groupFragment.y.updatePurposeLegitInterest(groupId, isChecked);
                OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                if (groupFragment.z.has("SubGroups") && com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(groupFragment.z.optString("Parent"))) {
                    OTPublishersHeadlessSDK sdk = groupFragment.y;
                    JSONObject group = groupFragment.z;
                    try {
                        // The array is fetched again on each pass; an exception from it or from a
                        // non-object element ends the loop there, so subgroups before it keep the
                        // new value and later ones keep their old one.
                        for (int i = 0; i < group.getJSONArray("SubGroups").length(); i++) {
                            sdk.updatePurposeLegitInterest(group.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"), isChecked);
                        }
                    } catch (Exception e) {
                        p_2.q("error while updating subgroup LI status on TV, err : ", e, 6, "OneTrust");
                    }
                } else if (!groupFragment.z.has("SubGroups") && !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(groupFragment.z.optString("Parent"))) {
                    // For a group with a parent and no SubGroups, unchecking always clears the
                    // parent. Checking sets the parent only when it has a key in the TVDataStore children and
                    // every sibling listed there is non-zero.
                    String parentId = groupFragment.z.optString("Parent");
                    if (!isChecked) {
                        groupFragment.y.updatePurposeLegitInterest(parentId, false);
                    } else {
                        try {
                            // children in the TVDataStore singleton maps a parent id to the ids of
                            // its child groups; the parent is looked up only if its id shows up in
                            // the text of the key list.
                            TVDataStore dataStore = TVDataStore.getInstance();
                            OTPublishersHeadlessSDK sdk = groupFragment.y;
                            JSONObject children = dataStore.children;
                            if (children.names().toString().contains(parentId)) {
                                // Example: siblings [A, B] with A at 1 and B at 0 stops at i = 1
                                // and leaves the parent as it was; with both non-zero the loop
                                // runs past the end and sets the parent to true, and an empty
                                // array sets it at once.
                                JSONArray siblings = children.optJSONArray(parentId);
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
                // The adapter is told its data changed so the rows show the values just written; a
                // null adapter is skipped.
                RecyclerView.Adapter adapter = groupFragment.C;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                int state = groupFragment.U;
                // Example of the state step: U of 0 or 2 becomes 2, and any other value, such as 1
                // or 3, becomes 3, so repeated toggles settle on 2 or 3.
                groupFragment.U = state != 0 && state != 2 ? 3 : 2;
                return;
            }
            case 2: {
                // Vendor screen: the id is trimmed, and an empty or missing id is still written
                // under the "google" key.
                TvGoogleVendorDetails vendorFragment = (TvGoogleVendorDetails) obj;
                String vendorId = vendorFragment.h.optString("id").trim();
                vendorFragment.g.updateVendorConsent("google", vendorId, isChecked);
                // The event is sent only when the fragment's m flag is set; it carries type 15
                // with the vendor id and status 1 for checked, 0 for unchecked.
                if (vendorFragment.m) {
                    UIEvent event = new UIEvent(15, 0);
                    event.itemId = vendorId;
                    event.consentStatus = isChecked ? 1 : 0;
                    UIEventListener listener = vendorFragment.l;
                    if (listener != null) {
                        listener.onEvent(event);
                    } else {
                        OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    }
                }
                // throws if the fragment's i field is not set
                vendorFragment.i.getClass();
                return;
            }
            case 3: {
                // Sub-group screen: writes the group's own value and, unlike kinds 1 and 4, always
                // sends a type 11 UIEvent for it before any cascade.
                TvSubGroupDetails subGroupFragment = (TvSubGroupDetails) obj;
                String groupId = subGroupFragment.s.optString("CustomGroupId");
                subGroupFragment.i.updatePurposeLegitInterest(groupId, isChecked);
                UIEvent event = new UIEvent(11, 0);
                event.itemId = groupId;
                event.consentStatus = isChecked ? 1 : 0;
                UIEventListener listener = subGroupFragment.u;
                if (listener != null) {
                    listener.onEvent(event);
                } else {
                    OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                // Only a top-level group (SubGroups present, empty Parent) pushes the value down,
                // as in kind 1; this kind has no branch that updates a parent, so a child toggled
                // here leaves its parent as it was.
                if (subGroupFragment.s.has("SubGroups") && com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(subGroupFragment.s.optString("Parent"))) {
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
                // Unlike kind 1 there is no state field to advance; the adapter is refreshed only
                // when one is set.
                RecyclerView.Adapter adapter = subGroupFragment.w;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 4: {
                // Same flow as kind 1 but keyed by groupId, children and parent in the group JSON,
                // with failures reported under the TVPCDetail tag.
                TvGroupDetailFragment groupDetailFragment = (TvGroupDetailFragment) obj;
                String groupId = groupDetailFragment.groupJson.optString("groupId");
                groupDetailFragment.sdk.updatePurposeLegitInterest(groupId, isChecked);
                OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                // Children get the value only when parent is empty; a group with both children and
                // a parent changes only itself.
                if (groupDetailFragment.groupJson.has("children")) {
                    if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(groupDetailFragment.groupJson.optString("parent"))) {
                        OTPublishersHeadlessSDK sdk = groupDetailFragment.sdk;
                        JSONObject group = groupDetailFragment.groupJson;
                        try {
                            for (int i = 0; i < group.getJSONArray("children").length(); i++) {
                                sdk.updatePurposeLegitInterest(group.getJSONArray("children").getJSONObject(i).optString("groupId"), isChecked);
                            }
                        } catch (Exception e) {
                            p_2.q("error while updating subgroup LI status on TV, err : ", e, 6, "TVPCDetail");
                        }
                    }
                }
                if (!groupDetailFragment.groupJson.has("children")) {
                    if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(groupDetailFragment.groupJson.optString("parent"))) {
                        String parentId = groupDetailFragment.groupJson.optString("parent");
                        // Unchecking clears the parent; checking sets it to true at once, without
                        // the sibling test that kind 1 makes against the TVDataStore.
                        if (!isChecked) {
                            groupDetailFragment.sdk.updatePurposeLegitInterest(parentId, false);
                        } else {
                            try {
                                // keeps the JSONException handler reachable
                                if (false) {
                                    throw (JSONException) null;
                                }
                                groupDetailFragment.sdk.updatePurposeLegitInterest(parentId, true);
                            } catch (JSONException e) {
                                p_2.r("error while updating parent LI status on TV, err: ", e, 6, "TVPCDetail");
                            }
                        }
                    }
                }
                RecyclerView.Adapter adapter = groupDetailFragment.childAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                int state = groupDetailFragment.consentState;
                // Same step as kind 1, on consentState: 0 or 2 gives 2, and anything else gives 3.
                groupDetailFragment.consentState = state != 0 && state != 2 ? 3 : 2;
                return;
            }
            case 5: {
                // static read of the fragment's shared UI property, unused here
                DialogUIProperty property = VendorDetailsTvFragment.pcProperty;
                VendorDetailsTvFragment vendorDetailsFragment = (VendorDetailsTvFragment) obj;
                JSONObject vendor = vendorDetailsFragment.vendorDetails;
                // A null vendorDetails gives a null id; a null or empty id ends the change with no
                // SDK write and no event.
                String vendorId = vendor != null ? vendor.optString("id").trim() : null;
                if (vendorId != null && vendorId.length() != 0) {
                    OTPublishersHeadlessSDK sdk = vendorDetailsFragment.sdk;
                    // A null sdk skips only the write; the event below still goes out when
                    // consentChanged is true.
                    if (sdk != null) {
                        sdk.updateVendorConsent("google", vendorId, isChecked);
                    }
                    if (vendorDetailsFragment.consentChanged) {
                        UIEvent event = new UIEvent(15, 0);
                        event.itemId = vendorId;
                        event.consentStatus = isChecked ? 1 : 0;
                        UIEventListener listener = vendorDetailsFragment.eventHandler;
                        if (listener != null) {
                            listener.onEvent(event);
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
                // parent value is, and failures are logged under the fragment's log tag.
                IabConsentFragment consentFragment = (IabConsentFragment) obj;
                // Same group write as kind 3, keyed by groupId; the type 11 event is sent before
                // the children are updated.
                String groupId = consentFragment.groupJson.optString("groupId");
                consentFragment.headlessSdk.updatePurposeLegitInterest(groupId, isChecked);
                UIEvent event = new UIEvent(11, 0);
                event.itemId = groupId;
                event.consentStatus = isChecked ? 1 : 0;
                UIEventListener listener = consentFragment.eventListener;
                if (listener != null) {
                    listener.onEvent(event);
                } else {
                    OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                if (consentFragment.groupJson.has("children")) {
                    OTPublishersHeadlessSDK sdk = consentFragment.headlessSdk;
                    JSONObject group = consentFragment.groupJson;
                    try {
                        // Each child's groupId gets the new value; an exception, such as an
                        // element that is not an object, stops the loop with the later children
                        // left unchanged.
                        for (int i = 0; i < group.getJSONArray("children").length(); i++) {
                            sdk.updatePurposeLegitInterest(group.getJSONArray("children").getJSONObject(i).optString("groupId"), isChecked);
                        }
                    } catch (Exception e) {
                        p_2.q("error while updating subgroup LI status on TV, err : ", e, 6, consentFragment.logTag);
                    }
                }
                // No state field is advanced here, unlike kinds 1 and 4.
                RecyclerView.Adapter adapter = consentFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
