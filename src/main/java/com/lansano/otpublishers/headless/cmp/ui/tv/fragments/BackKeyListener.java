package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener for TV dialogs. The type decides which fragment class the dialog is cast to, so a
 * mismatched pair throws ClassCastException on the first key.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final x3.f_2 fragment;

    public BackKeyListener(x3.f_2 dialogFragment, int type) {
        this.type = type;
        this.fragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        switch (this.type) {
            case 0:
                TvIllustrationDetailFragment tvIllustrationDetailFragment = (TvIllustrationDetailFragment) this.fragment;
                handled = false;
                // 4 is KEYCODE_BACK, action 1 is ACTION_UP
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    tvIllustrationDetailFragment.p();
                    handled = true;
                }
                break;
            case 1:
                VendorFilterFragment vendorFilterFragment = (VendorFilterFragment) this.fragment;
                handled = false;
                // Same check as type 0, but the key code is read from the event rather than from
                // the parameter.
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    vendorFilterFragment.p();
                    handled = true;
                }
                break;
            default:
                VendorListTVFragment vendorListTVFragment = (VendorListTVFragment) this.fragment;
                // Before p() runs, the back view is set to IMPORTANT_FOR_ACCESSIBILITY_NO (2).
                if (android.support.v4.media.session.e_2.d(keyCode, keyEvent) == 23) {
                    View view = vendorListTVFragment.vlBack;
                    view.setImportantForAccessibility(2);
                    vendorListTVFragment.p();
                    handled = true;
                } else {
                    handled = false;
                }
                break;
        }
        return handled;
    }
}
