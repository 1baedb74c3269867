/*
 * Routes accessibility clicks on the controls of the SDK list screen to SdkListFragment actions,
 * with one control per mode. For modes 0 to 9, action 16 (the click) runs the mode's action and
 * returns true; any other action falls through to the default handling. Alphabet filter buttons,
 * the vendor filter, numbered events, save-and-dismiss and the back action each have their own
 * modes. Only modes 6 and 10 add the click action to their node.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.support.v4.media.session.e_2;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import checks.ArgumentChecks;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore;

public final class FilterAccessibilityDelegate2 extends View.AccessibilityDelegate {

    /**
     * Used by both overrides, so one instance both describes and handles its view.
     */
    public final int mode;
    public final SdkListFragment owner;

    public FilterAccessibilityDelegate2(SdkListFragment sdkListFragment, int i) {
        this.mode = i;
        this.owner = sdkListFragment;
    }

    /**
     * Modes 6 and 10 add the click action (16) after the default fill, so a screen reader offers
     * to activate them; all other modes keep the default node unchanged.
     */
    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 6:
                ArgumentChecks.checkNotNullParameter(host, "host");
                ArgumentChecks.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                return;
            case 10:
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

    /**
     * Returning true marks the click as consumed, so the view's own click handling does not also
     * run.
     */
    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        Button button;
        switch (this.mode) {
            case 0:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    // A null button means the owner's views are not bound, so the click ends in an
                    // exception instead of a toggle.
                    button = this.owner.filterAlphabetSZ;
                    if (button == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                        throw null;
                    }
                    // toggleAlphabetFilter receives the button and its range key, S_Z here; modes
                    // 7 to 9 pass A_F, G_L and M_R the same way.
                    this.owner.toggleAlphabetFilter(button, "S_Z");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 1:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    this.owner.openVendorFilter();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 2:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    // Sends event 41 with a readable label; modes 3 and 4 send 42 and 43 in the
                    // same way for Reject All and Confirm.
                    this.owner.sendEvent(41, "SDKList - Allow All");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 3:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    this.owner.sendEvent(42, "SDKList - Reject All");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 4:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    this.owner.sendEvent(43, "SDKList - Confirm");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 5:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    // Passes the activity, SDK, listener, a string tag and the data store instance
                    // to e_2.saveAndDismiss; mode 6 makes the same call with the SDK_LIST_CLOSE
                    // tag.
                    e_2.saveAndDismiss(this.owner.getActivity(), this.owner.oneTrustSdk, this.owner.uiEventListener,
                            "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING", TVDataStore.getInstance());
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 6:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    e_2.saveAndDismiss(this.owner.getActivity(), this.owner.oneTrustSdk, this.owner.uiEventListener,
                            "SDK_LIST_CLOSE", TVDataStore.getInstance());
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 7:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    button = this.owner.filterAlphabetAF;
                    if (button == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetAF");
                        throw null;
                    }
                    this.owner.toggleAlphabetFilter(button, "A_F");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 8:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    button = this.owner.filterAlphabetGL;
                    if (button == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetGL");
                        throw null;
                    }
                    this.owner.toggleAlphabetFilter(button, "G_L");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 9:
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    button = this.owner.filterAlphabetMR;
                    if (button == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetMR");
                        throw null;
                    }
                    this.owner.toggleAlphabetFilter(button, "M_R");
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            default:
                // Any other mode, including 10 whose node advertises the click, runs onBackAction
                // when clicked.
                ArgumentChecks.checkNotNullParameter(host, "host");
                if (action == 16) {
                    this.owner.onBackAction();
                }
                // the click is handled and still passed on to the default handling
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
