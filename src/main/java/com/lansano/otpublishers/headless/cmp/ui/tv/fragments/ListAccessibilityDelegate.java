/*
 * Connects accessibility clicks on the vendor filter screen of VendorFilterFragment2 to its filter
 * list and its linked SdkListFragment. On action 16 each mode does its work and returns true; any
 * other action goes to the default handling. Mode 0 pushes the current filterList to the SDK list
 * and refreshes, mode 1 empties the adapter and filterList and announces the clear text, and any
 * other mode only refreshes. Only mode 2 adds the click action to its node.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import checks.ArgumentChecks;
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;
import com.lansano.otpublishers.headless.UI.adapter.PreferenceItemAdapter;
import app.helpers.accessibility.OtSdkHelper;

public final class ListAccessibilityDelegate extends View.AccessibilityDelegate {

    public final int mode;
    public final VendorFilterFragment2 owner;

    public ListAccessibilityDelegate(VendorFilterFragment2 vendorFilterFragment2, int i) {
        this.mode = i;
        this.owner = vendorFilterFragment2;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 2:
                ArgumentChecks.checkNotNullParameter(host, "host");
                ArgumentChecks.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        FragmentActivity fragmentActivity;
        DialogUIProperty dialogUIProperty;
        switch (this.mode) {
            case 0:
                ArgumentChecks.checkNotNullParameter(host, "host");
                boolean z = false;
                if (action == 16) {
                    z = true;
                    // When filterList or sdkListFragment is null the purposes are not pushed, but
                    // refreshFilter still runs and the click is still consumed.
                    ArrayList arrayList = this.owner.filterList;
                    if (arrayList != null) {
                        SdkListFragment sdkListFragment = this.owner.sdkListFragment;
                        if (sdkListFragment != null) {
                            sdkListFragment.updatePurposes(arrayList);
                        }
                    }
                    this.owner.refreshFilter();
                } else {
                    z = super.performAccessibilityAction(host, action, args);
                }
                return z;
            case 1:
                ArgumentChecks.checkNotNullParameter(host, "host");
                boolean z2 = false;
                if (action == 16) {
                    z2 = true;
                    PreferenceItemAdapter preferenceItemAdapter2 = this.owner.adapter;
                    if (preferenceItemAdapter2 != null) {
                        // A fresh empty list replaces the items, and notifyDataSetChanged makes
                        // the RecyclerView redraw with no rows.
                        preferenceItemAdapter2.items = new ArrayList<>();
                    }
                    RecyclerView.Adapter baseAdapter2 = this.owner.adapter;
                    if (baseAdapter2 != null) {
                        baseAdapter2.notifyDataSetChanged();
                    }
                    // filterList is replaced rather than cleared in place, so a list object handed
                    // out earlier keeps its contents.
                    this.owner.filterList = new ArrayList<>();
                    fragmentActivity = this.owner.hostActivity;
                    if (fragmentActivity != null) {
                        dialogUIProperty = VendorFilterFragment2.dialogUiProperty;
                        // Missing dialog UI data gives an empty announcement string; with no host
                        // activity nothing is announced at all.
                        String str = dialogUIProperty != null ? dialogUIProperty.clearButtonAnnouncement : null;
                        if (str == null) {
                            str = "";
                        }
                        OtSdkHelper.announceTextFromFragment(fragmentActivity, str);
                    }
                } else {
                    z2 = super.performAccessibilityAction(host, action, args);
                }
                return z2;
            default:
                ArgumentChecks.checkNotNullParameter(host, "host");
                boolean z3 = false;
                if (action == 16) {
                    z3 = true;
                    // Any other mode, including 2, only refreshes the filter on click.
                    this.owner.refreshFilter();
                } else {
                    z3 = super.performAccessibilityAction(host, action, args);
                }
                return z3;
        }
    }
}
