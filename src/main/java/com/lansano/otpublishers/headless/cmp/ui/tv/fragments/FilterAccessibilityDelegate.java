/*
 * Handles accessibility clicks on the vendor filter dialog's controls, chosen by type. Type 0
 * applies the selected purpose filter: it pushes the dialog's vendorsByPurpose map to the vendor
 * list fragment and its adapter, refilters and refreshes the list, then closes the dialog. Type 1
 * clears the selection in the filter adapter and in the dialog's map, then announces the clear
 * while leaving the dialog open. All other types just close the dialog. Non-click actions get the
 * default handling, and only type 2 adds the click action to its node.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.UI.TVUI.adapter.VendorListAdapter;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;
import com.lansano.otpublishers.headless.UI.adapter.FilterListAdapter;

import java.util.HashMap;

import androidx.datastore.preferences.protobuf.p_2;
import app.helpers.accessibility.OtSdkHelper;

import org.json.JSONException;


public final class FilterAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int type;
    public final VendorFilterFragment fragment;

    public FilterAccessibilityDelegate(VendorFilterFragment vendorFilterFragment, int type) {
        this.type = type;
        this.fragment = vendorFilterFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                break;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Clicks always count as handled, even when the listener or the map is missing.
        boolean handled = true;
        switch (this.type) {
            case 0:
                if (action == 16) {
                    VendorFilterFragment vendorFilterFragment = this.fragment;
                    HashMap map = vendorFilterFragment.vendorsByPurpose;
                    // With no map or no listener the list is left unchanged, but the dialog still
                    // closes below.
                    if (map != null) {
                        VendorListTVFragment vendorListFragment = vendorFilterFragment.listener;
                        if (vendorListFragment != null) {
                            // An empty map means no filter. After a clear (type 1) followed by
                            // apply, the map is empty, so isFilterApplied becomes false on both
                            // the fragment and the adapter.
                            vendorListFragment.isFilterApplied = !map.isEmpty();
                            vendorListFragment.vendorsByPurpose = map;
                            DialogUIProperty dialogUIProperty = vendorListFragment.pcProperty;
                            if (dialogUIProperty != null) {
                                ButtonProperty buttonProperty = dialogUIProperty.savePreferencesButton;
                                if (buttonProperty != null) {
                                    ImageButton imageButton = vendorListFragment.vlFilter;
                                    // The filter button is restyled from the save preferences
                                    // button property, so a dialog property without that button
                                    // skips the restyle.
                                    vendorListFragment.applyFocusStyle(false, imageButton, buttonProperty);
                                }
                            }
                            VendorListAdapter vendorListAdapter = vendorListFragment.iabAdapter;
                            if (vendorListAdapter != null) {
                                vendorListAdapter.isFilterApplied = !map.isEmpty();
                            }
                            VendorListAdapter vendorListAdapter2 = vendorListFragment.iabAdapter;
                            if (vendorListAdapter2 != null) {
                                // The map is set before filterVendors so that filtering uses the
                                // new selection.
                                vendorListAdapter2.filterMap = map;
                            }
                            if (vendorListAdapter2 != null) {
                                vendorListAdapter2.filterVendors();
                            }
                            VendorListAdapter vendorListAdapter3 = vendorListFragment.iabAdapter;
                            if (vendorListAdapter3 != null) {
                                // The selection resets to 0 after filtering because an earlier
                                // index may lie beyond the shorter filtered list; the full refresh
                                // then redraws every row.
                                vendorListAdapter3.selectedIndex = 0;
                            }
                            if (vendorListAdapter3 != null) {
                                vendorListAdapter3.notifyDataSetChanged();
                            }
                            View view2 = vendorListFragment.vlFilter;
                            view2.setSelected(vendorListFragment.isFilterSelected(view2));
                            try {
                                // A JSON error while showing the first vendor is logged and
                                // swallowed, so the dialog is still dismissed.
                                vendorListFragment.selectFirstIabVendor();
                            } catch (JSONException e) {
                                p_2.q("error while setting first vendor detail,err ", e, 6, "TVVendorList");
                            }
                        }
                    }
                    vendorFilterFragment.dismiss();
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            case 1:
                if (action == 16) {
                    VendorFilterFragment vendorFilterFragment2 = this.fragment;
                    FilterListAdapter filterListAdapter = vendorFilterFragment2.filterAdapter;
                    if (filterListAdapter != null) {
                        HashMap<String, String> map2 = new HashMap<>();
                        // Clearing replaces the adapter's selection with a fresh empty map, and
                        // the dialog's own map below. Nothing reaches the vendor list until apply
                        // runs.
                        filterListAdapter.selectedMap = new HashMap<>(map2);
                    }
                    RecyclerView.Adapter adapter = vendorFilterFragment2.filterAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    vendorFilterFragment2.vendorsByPurpose = new HashMap();
                    FragmentActivity hostActivity = vendorFilterFragment2.hostActivity;
                    if (hostActivity != null) {
                        DialogUIProperty dialogUIProperty2 = VendorFilterFragment.pcProperty;
                        if (dialogUIProperty2 != null) {
                            String text = dialogUIProperty2.clearButtonAnnouncement;
                            // The announcement needs the host activity, the shared dialog property
                            // and its text all present; if any one is missing, it is skipped
                            // silently.
                            if (text != null) {
                                OtSdkHelper.announceTextFromFragment(hostActivity, text);
                            }
                        }
                    }
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            default:
                if (action == 16) {
                    // Type 2, and any other type besides 0 and 1, closes the dialog without
                    // applying the current selection.
                    this.fragment.dismiss();
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
        }
    }
}
