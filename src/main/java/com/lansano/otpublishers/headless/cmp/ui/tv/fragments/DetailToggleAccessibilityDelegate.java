/*
 * Makes views on the group detail screen announce themselves as checkable checkboxes, each tied to
 * one CompoundButton held by TvGroupDetailFragment. The index chosen at construction fixes which
 * button is read, and that button's state is read again on every node-info request.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.CompoundButton;

import accessibilitysupport.NodeInfoWrapper;
import checks.ArgumentChecks;
import viewsupport.AccessibilityDelegateWrapper;

public final class DetailToggleAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final int index;
    public final TvGroupDetailFragment fragment;

    public DetailToggleAccessibilityDelegate(TvGroupDetailFragment tvGroupDetailFragment, int i) {
        this.index = i;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // 0 reads consentCheckBox as is; 1 reads consentOnCheckBox, and any other value reads
        // consentOffCheckBox, both inverted.
        switch (this.index) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                // Defaults come first so the checkable flag, checked flag and class name set
                // afterwards are the values that remain on the node.
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton = this.fragment.consentCheckBox;
                // Every branch passes its button to checkNotNull before reading it, so none of
                // them falls back to unchecked when the button is missing.
                ArgumentChecks.checkNotNull(compoundButton);
                nodeInfo.setChecked(compoundButton.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            case 1:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton2 = this.fragment.consentOnCheckBox;
                ArgumentChecks.checkNotNull(compoundButton2);
                // Inverted: with consentOnCheckBox checked the node is announced as unchecked, and
                // with it unchecked as checked.
                nodeInfo.setChecked(!compoundButton2.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            default:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton compoundButton3 = this.fragment.consentOffCheckBox;
                ArgumentChecks.checkNotNull(compoundButton3);
                // The same inversion applies to consentOffCheckBox.
                nodeInfo.setChecked(!compoundButton3.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
        }
    }
}
