/*
 * Exposes the buttons of the TV vendor list screen to accessibility services. Each instance is
 * bound to one control by actionId. When that control receives a click action, the delegate calls
 * the matching VendorListTVFragment method instead of passing the click to the default handler.
 * The controls are the four alphabet filters, the vendor filter, allow all, reject all, confirm,
 * continue without accepting, close, the vendor tab toggle and back. Every non-click action goes
 * to the platform's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import checks.ArgumentChecks;

public final class VendorListAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Ids 0 to 10 name specific controls; performAccessibilityAction treats any other value, 11
     * included, as the back control.
     */
    public final int actionId;
    public final VendorListTVFragment fragment;

    public VendorListAccessibilityDelegate(VendorListTVFragment vendorListTVFragment, int i) {
        this.actionId = i;
        this.fragment = vendorListTVFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.actionId) {
            // Only ids 8 (close) and 11 (back) advertise a click action in their node info; every
            // other id gets just the default node info, even though performAccessibilityAction
            // still handles clicks for them.
            case 8:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                ArgumentChecks.checkParameterIsNotNull("info", accessibilityNodeInfo);
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                return;
            case 11:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                ArgumentChecks.checkParameterIsNotNull("info", accessibilityNodeInfo);
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                return;
            // No null checks here, because this branch only forwards to the default
            // implementation.
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Every branch checks the host first and returns true only after handling a click. For any
        // other action the result is whatever the default handler returns.
        switch (this.actionId) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment = this.fragment;
                    Button button = vendorListTVFragment.filterAlphabetGL;
                    if (button != null) {
                        // The button is passed along with its range key, so the fragment receives
                        // both the view and the letter range it stands for.
                        vendorListTVFragment.onAlphabetFilterClicked(button, "G_L");
                        return true;
                    }
                    // Reached only when the button field is still null. If the helper returns,
                    // `throw null` raises a NullPointerException, so this path never returns
                    // normally.
                    ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetGL");
                    throw null;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 1:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment2 = this.fragment;
                    Button button2 = vendorListTVFragment2.filterAlphabetMR;
                    if (button2 != null) {
                        // Same pattern as case 0, for the M_R range and its button.
                        vendorListTVFragment2.onAlphabetFilterClicked(button2, "M_R");
                        return true;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetMR");
                    throw null;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 2:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment3 = this.fragment;
                    Button button3 = vendorListTVFragment3.filterAlphabetSZ;
                    if (button3 != null) {
                        // Same pattern again, for the S_Z range and its button.
                        vendorListTVFragment3.onAlphabetFilterClicked(button3, "S_Z");
                        return true;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                    throw null;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 3:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    // Opening the vendor filter needs no view reference, so no field check
                    // precedes it.
                    this.fragment.showVendorFilter();
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 4:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    // Allow all, reject all and confirm share handleVendorListAction and differ
                    // only in the code (31, 32, 33) and label passed.
                    this.fragment.handleVendorListAction(31, "VendorList - Allow All");
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 5:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    this.fragment.handleVendorListAction(32, "VendorList - Reject All");
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 6:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    this.fragment.handleVendorListAction(33, "VendorList - Confirm");
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 7:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment4 = this.fragment;
                    // Continue-without-accepting and close share saveAndDismiss. They differ only
                    // in the event name, which is passed with the fragment's activity, SDK object,
                    // event handler and data utilities.
                    android.support.v4.media.session.e_2.saveAndDismiss(vendorListTVFragment4.getActivity(), vendorListTVFragment4.otPublishersSDK, vendorListTVFragment4.eventHandler, "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING", vendorListTVFragment4.tvDataUtils);
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 8:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment5 = this.fragment;
                    // Id 8 is also the one whose node info advertises the click action.
                    android.support.v4.media.session.e_2.saveAndDismiss(vendorListTVFragment5.getActivity(), vendorListTVFragment5.otPublishersSDK, vendorListTVFragment5.eventHandler, "VENDOR_LIST_CLOSE", vendorListTVFragment5.tvDataUtils);
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 9:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    // Switching the vendor tab reads no view field, so there is no
                    // uninitialized-field check.
                    this.fragment.toggleVendorTab();
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 10:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment6 = this.fragment;
                    Button button4 = vendorListTVFragment6.filterAlphabetAF;
                    if (button4 != null) {
                        // Id 10 handles the A_F range; it is not numbered next to the other three
                        // alphabet filters, which use 0 to 2.
                        vendorListTVFragment6.onAlphabetFilterClicked(button4, "A_F");
                        return true;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetAF");
                    throw null;
                }
                return super.performAccessibilityAction(view, i, bundle);
            default:
                ArgumentChecks.checkParameterIsNotNull("host", view);
                // Example: an actionId of 11, or 12, or -1, receiving action 16 lands here and
                // navigates back.
                if (i == 16) {
                    VendorListTVFragment vendorListTVFragment7 = this.fragment;
                    View view2 = vendorListTVFragment7.vlBack;
                    if (view2 != null) {
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO
                        view2.setImportantForAccessibility(2);
                        vendorListTVFragment7.navigateBack();
                        return true;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("vlBack");
                    throw null;
                }
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
