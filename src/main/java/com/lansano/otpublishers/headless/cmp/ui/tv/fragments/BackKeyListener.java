package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener for TV dialogs. The type decides which fragment class the dialog is cast to (0 the
 * illustration details TvIllustrationDetailFragment, 1 VendorFilterFragment, 26
 * TvGroupDetailFragment, 29 SdkListFragment, any other VendorListTVFragment), so a mismatched pair
 * throws ClassCastException on the first key.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final dialogs.BaseDialogFragment fragment;

    public BackKeyListener(dialogs.BaseDialogFragment dialogFragment, int type) {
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
                    tvIllustrationDetailFragment.dismiss();
                    handled = true;
                }
                break;
            case 1:
                VendorFilterFragment vendorFilterFragment = (VendorFilterFragment) this.fragment;
                handled = false;
                // Same check as type 0, but the key code is read from the event rather than from
                // the parameter.
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    vendorFilterFragment.dismiss();
                    handled = true;
                }
                break;
            case 26:
                // The group details report their consent to the list they came from, then close.
                TvGroupDetailFragment groupDetailFragment = (TvGroupDetailFragment) this.fragment;
                handled = false;
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    groupDetailFragment.notifySubgroupChange();
                    handled = true;
                }
                break;
            case 29:
                // The SDK list's back: its choices are carried to the purposes, then it closes.
                SdkListFragment sdkListFragment = (SdkListFragment) this.fragment;
                handled = false;
                if (android.support.v4.media.session.e_2.d(keyCode, keyEvent) == 23) {
                    sdkListFragment.onBackAction();
                    handled = true;
                }
                break;
            default:
                VendorListTVFragment vendorListTVFragment = (VendorListTVFragment) this.fragment;
                // navigateBack sets the back view to IMPORTANT_FOR_ACCESSIBILITY_NO before it
                // closes the list.
                if (android.support.v4.media.session.e_2.d(keyCode, keyEvent) == 23) {
                    vendorListTVFragment.navigateBack();
                    handled = true;
                } else {
                    handled = false;
                }
                break;
        }
        return handled;
    }
}
