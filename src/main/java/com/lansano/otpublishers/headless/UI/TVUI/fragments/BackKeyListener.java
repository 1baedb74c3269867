/*
 * Handles a dialog's key events: a released back key dismisses the owning fragment and is
 * consumed, so the dialog's own back handling does not run for it.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * The back key of a consent dialog that cannot be cancelled (type 25: the phone preference
 * center): releasing it closes the dialog.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;
    public final int type;

    public BackKeyListener(DialogFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release acts, so one press dismisses once; the press itself and every other key
        // return false and reach the dialog's normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dismiss();
            return true;
        }
        return false;
    }
}
