/*
 * Runs when the preference center's bottom sheet appears, storing the dialog on the fragment and
 * configuring it: optional full-screen flags, no cancel, header title, sheet background and a
 * back-key listener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.TVUI.fragments.BackKeyListener
import se.sfbio.mobile.android.R
import util.FullScreenDialogs

class BottomSheetShowListener(
    private val fragment: PreferenceCenterFragment,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // Later steps read this field, so it is set first; the cast throws if the shown dialog is
        // not a BottomSheetDialog.
        fragment.bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Full-screen flags need both the dialog key check and a non-null presenter.
        if (FullScreenDialogs.isFullScreen(fragment.activity, "OT_PConCreateDialog") && fragment.mCmpPresenter != null) {
            FullScreenDialogs.applyWindowFlags(fragment.requireActivity(), fragment.bottomSheetDialog)
        }
        // Back presses and outside taps no longer dismiss the sheet.
        fragment.bottomSheetDialog.setCancelable(false)
        fragment.bottomSheetDialog.setCanceledOnTouchOutside(false)
        fragment.pcUiProperty?.headerTitle?.let { fragment.bottomSheetDialog.setTitle(it.text as String?) }
        // Looks up the container in the constructor's dialog, not the stored one.
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
        (view as FrameLayout).setBackgroundColor(Color.parseColor("#00000000"))
        // Shared key listener; 25 selects the handler used for this fragment
        fragment.bottomSheetDialog.setOnKeyListener(BackKeyListener(fragment, 25))
    }
}
