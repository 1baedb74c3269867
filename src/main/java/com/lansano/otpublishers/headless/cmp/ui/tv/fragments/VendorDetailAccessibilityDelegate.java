/*
 * Customises how TvGroupDetailFragment's views appear to, and are operated by, accessibility
 * services. With actionId 0 the host is announced as a clickable checkbox whose checked flag
 * follows legIntCheckBox, and a click toggles consent. Ids 1 and 2 turn a click into opening the
 * group details dialog or the vendor list, and any other id into the SDK list. Actions other than
 * a click, and node info for non-zero ids, go to the platform's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import checks.ArgumentChecks;
import app.helpers.accessibility.OtSdkHelper;

public final class VendorDetailAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Selects the branch in both overrides: only 0 changes the node info, while 0, 1, 2 and all
     * other values each map a click to a different fragment call.
     */
    public final int actionId;
    public final TvGroupDetailFragment fragment;

    public VendorDetailAccessibilityDelegate(TvGroupDetailFragment tvGroupDetailFragment, int i) {
        this.actionId = i;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.actionId) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                ArgumentChecks.checkParameterIsNotNull("info", accessibilityNodeInfo);
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
                Context context = tvGroupDetailFragment.appContext;
                ArgumentChecks.checkNotNull(context);
                // The checked state is set only while the helper reports accessibility enabled;
                // otherwise the node keeps the checked flag the default initialization gave it.
                if (OtSdkHelper.isAccessibilityEnabled(context)) {
                    CompoundButton compoundButton = tvGroupDetailFragment.legIntCheckBox;
                    ArgumentChecks.checkNotNull(compoundButton);
                    accessibilityNodeInfo.setChecked(compoundButton.isChecked());
                    return;
                }
                return;
            default:
                // Non-zero ids add nothing to the node info and skip case 0's null checks.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.actionId) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
                Context context = tvGroupDetailFragment.appContext;
                ArgumentChecks.checkNotNull(context);
                // Case 0 takes over a click only when the helper reports accessibility enabled. If
                // the helper reports it disabled, or the action is not a click, the call goes to
                // the default handler, which decides the return value.
                if (!OtSdkHelper.isAccessibilityEnabled(context) || i != 16) {
                    return super.performAccessibilityAction(view, i, bundle);
                }
                tvGroupDetailFragment.onConsentToggle();
                // Returning true marks the action as handled; the default handler is not called,
                // so the view's own click handling does not also run.
                return true;
            case 1:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                // Example: actionId 1 with action 16 opens the group details dialog and returns
                // true; any other action is passed to the default handler.
                if (i == 16) {
                    this.fragment.showGroupDetailsDialog();
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 2:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    this.fragment.showVendorList();
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            // Any id other than 0, 1 and 2, including negative values, opens the SDK list on a
            // click.
            default:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    this.fragment.showSdkList();
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
