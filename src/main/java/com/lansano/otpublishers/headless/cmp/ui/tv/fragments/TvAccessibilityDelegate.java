/*
 * Turns accessibility click actions on banner TV views into calls on the banner's TvMainFragment
 * listener. Each instance has a fixed selector. On action 16, which is
 * AccessibilityNodeInfo.ACTION_CLICK, it calls loadDataOrFallback(true) or onAction with the
 * number tied to that selector, then reports the action as handled. Every other action goes to the
 * platform's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;

import checks.ArgumentChecks;

public final class TvAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Picks the call made on click. Values 0 through 4 have their own cases; negative values go to
     * the default case.
     */
    public final int classId;
    /**
     * Source of the listener; it is read on each click, so a listener set or cleared after
     * construction is seen.
     */
    public final BannerTvFragment fragment;

    public TvAccessibilityDelegate(BannerTvFragment bannerTvFragment, int classId) {
        this.classId = classId;
        this.fragment = bannerTvFragment;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.classId) {
            case 0:
                ArgumentChecks.checkNotNullParameter("host", host);
                // Non-click actions such as focus or scroll go to the superclass, and its result
                // is returned unchanged.
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                // Case 0 calls loadDataOrFallback(true). The other cases pass a fixed number to
                // onAction, and any classId above 4 uses 13.
                TvMainFragment tvMainFragment = this.fragment.listener;
                // With no listener attached, the click is still consumed: nothing is called and
                // true is returned.
                if (tvMainFragment != null) {
                    tvMainFragment.loadDataOrFallback(true);
                }
                break;
            case 1:
                ArgumentChecks.checkNotNullParameter("host", host);
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                TvMainFragment tvMainFragment2 = this.fragment.listener;
                if (tvMainFragment2 != null) {
                    tvMainFragment2.onAction(11);
                }
                break;
            case 2:
                ArgumentChecks.checkNotNullParameter("host", host);
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                TvMainFragment tvMainFragment3 = this.fragment.listener;
                if (tvMainFragment3 != null) {
                    tvMainFragment3.onAction(12);
                }
                break;
            case 3:
                ArgumentChecks.checkNotNullParameter("host", host);
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                TvMainFragment tvMainFragment4 = this.fragment.listener;
                if (tvMainFragment4 != null) {
                    tvMainFragment4.onAction(15);
                }
                break;
            case 4:
                ArgumentChecks.checkNotNullParameter("host", host);
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                TvMainFragment tvMainFragment5 = this.fragment.listener;
                if (tvMainFragment5 != null) {
                    tvMainFragment5.onAction(16);
                }
                break;
            default:
                ArgumentChecks.checkNotNullParameter("host", host);
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                TvMainFragment tvMainFragment6 = this.fragment.listener;
                if (tvMainFragment6 != null) {
                    tvMainFragment6.onAction(13);
                }
                break;
        }
        // Reached only by clicks, so every click returns true whether or not a listener received
        // it.
        return true;
    }
}
