/*
 * Supplies accessibility node info for the consent-screen toggles, so a screen reader announces
 * each host view as a checkable checkbox whose checked flag follows one of the
 * IabConsentFragment's CompoundButtons. The index passed at construction fixes which toggle is
 * used. Each initializeNodeInfo call re-reads that toggle's current state, so the announced state
 * follows later changes without rebuilding the delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.CompoundButton;

import accessibilitysupport.NodeInfoWrapper;
import checks.ArgumentChecks;
import viewsupport.AccessibilityDelegateWrapper;

public final class ConsentToggleAccessibilityDelegate extends AccessibilityDelegateWrapper {
    /**
     * Selects the toggle: 0 consentToggle, 1 legIntToggle, 2 vendorConsentToggle, 3
     * vendorLegIntToggle, and any other value legIntToggle again through the default branch.
     */
    public final int index;
    public final IabConsentFragment fragment;

    public ConsentToggleAccessibilityDelegate(IabConsentFragment iabConsentFragment, int i) {
        this.index = i;
        this.fragment = iabConsentFragment;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        switch (this.index) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                // The platform defaults are filled in first, so the checkable flag, checked flag
                // and class name set after them overwrite the defaults rather than being
                // overwritten by them.
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton = this.fragment.consentToggle;
                // A null toggle is reported as unchecked. Cases 0 and 1 allow this fallback; the
                // other cases do not.
                nodeInfo.setChecked(compoundButton != null && compoundButton.isChecked());
                // Announces the host as a checkbox, whatever the host's own class is.
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            case 1:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton2 = this.fragment.legIntToggle;
                nodeInfo.setChecked(compoundButton2 != null && compoundButton2.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            case 2:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton3 = this.fragment.vendorConsentToggle;
                // Unlike cases 0 and 1, this toggle goes through checkNotNull before it is read,
                // so there is no unchecked fallback for a missing toggle.
                ArgumentChecks.checkNotNull(compoundButton3);
                // The node's checked flag is the inverse of the toggle's: a checked
                // vendorConsentToggle is announced as unchecked.
                nodeInfo.setChecked(!compoundButton3.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            case 3:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton4 = this.fragment.vendorLegIntToggle;
                ArgumentChecks.checkNotNull(compoundButton4);
                nodeInfo.setChecked(!compoundButton4.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            default:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                // Index values outside 0 to 3 land here and announce the inverse of legIntToggle,
                // whereas case 1 announces the same toggle's state directly.
                CompoundButton compoundButton5 = this.fragment.legIntToggle;
                ArgumentChecks.checkNotNull(compoundButton5);
                nodeInfo.setChecked(!compoundButton5.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
        }
    }
}
