/*
 * Forwards a dialog button click to a BaseDialogFragment's onPositiveClick, ignoring which dialog
 * and button index were passed.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.DialogInterface;

import dialogs.BaseDialogFragment;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment baseDialogFragment;

    public DialogConfirmListener(BaseDialogFragment baseDialogFragment) {
        this.baseDialogFragment = baseDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseDialogFragment baseDialogFragment = this.baseDialogFragment;
        // A null fragment turns the click into a no-op instead of throwing.
        if (baseDialogFragment != null) {
            baseDialogFragment.onPositiveClick();
        }
    }
}
