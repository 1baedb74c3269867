/*
 * Key listener for TvGroupDetailFragment. When e_2.d maps the key code and event to 21, it toggles
 * the selection (actionId 0) or the consent (any other actionId) and consumes the key.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.KeyEvent;
import android.view.View;

import checks.ArgumentChecks;

public final class VendorDetailKeyListener implements View.OnKeyListener {
    public final int actionId;
    public final TvGroupDetailFragment fragment;

    public VendorDetailKeyListener(TvGroupDetailFragment tvGroupDetailFragment, int i) {
        this.actionId = i;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Both branches run the same test and differ only in which fragment method they call.
        switch (this.actionId) {
            case 0:
                TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
                ArgumentChecks.checkParameterIsNotNull("this$0", tvGroupDetailFragment);
                // The event must be present because e_2.d receives it together with the key code.
                ArgumentChecks.checkNotNull(keyEvent);
                if (android.support.v4.media.session.e_2.d(i, keyEvent) != 21) {
                    // Any other result returns false, so the view and its parents can still handle
                    // the key.
                    return false;
                }
                tvGroupDetailFragment.onSelectionToggle();
                // Returning true consumes the key, so no further handler receives it.
                return true;
            default:
                TvGroupDetailFragment tvGroupDetailFragment2 = this.fragment;
                ArgumentChecks.checkParameterIsNotNull("this$0", tvGroupDetailFragment2);
                ArgumentChecks.checkNotNull(keyEvent);
                if (android.support.v4.media.session.e_2.d(i, keyEvent) != 21) {
                    return false;
                }
                tvGroupDetailFragment2.onConsentToggle();
                return true;
        }
    }
}
