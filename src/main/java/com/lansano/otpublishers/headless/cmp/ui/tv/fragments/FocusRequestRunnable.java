/*
 * When run, gives accessibility focus to the consent-on card (actionId 0) or the consent-off card
 * (any other actionId) of a TvGroupDetailFragment.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import checks.ArgumentChecks;

public final class FocusRequestRunnable implements Runnable {
    public final int actionId;
    public final TvGroupDetailFragment fragment;

    public FocusRequestRunnable(TvGroupDetailFragment tvGroupDetailFragment, int i) {
        this.actionId = i;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public final void run() {
        // The card is read from the fragment when run() executes, not at construction, so the card
        // present at that moment is the one that receives focus.
        switch (this.actionId) {
            case 0:
                TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
                ArgumentChecks.checkParameterIsNotNull("this$0", tvGroupDetailFragment);
                View view = tvGroupDetailFragment.consentOnCard;
                ArgumentChecks.checkNotNull(view);
                // 64 is AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
                view.performAccessibilityAction(64, null);
                return;
            default:
                TvGroupDetailFragment tvGroupDetailFragment2 = this.fragment;
                ArgumentChecks.checkParameterIsNotNull("this$0", tvGroupDetailFragment2);
                View view2 = tvGroupDetailFragment2.consentOffCard;
                ArgumentChecks.checkNotNull(view2);
                // A null bundle supplies no action arguments, the same as in case 0.
                view2.performAccessibilityAction(64, null);
                return;
        }
    }
}
