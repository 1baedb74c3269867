/*
 * Holds state for a bottom-sheet dialog built on BaseDialogFragment. bottomSheetDialog is
 * lateinit, so reading it before something assigns it throws UninitializedPropertyAccessException,
 * while the presenter and the UI property start as null.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import dialogs.BaseDialogFragment

/**
 * The phone preference center's dialog. The app shows the TV screens, so the phone screen itself
 * is not here: this holds what its sheet's show listener (BottomSheetShowListener) sets up.
 */
class PreferenceCenterFragment : BaseDialogFragment() {
    lateinit var bottomSheetDialog: BottomSheetDialog
    var mCmpPresenter: Any? = null
    var pcUiProperty: DialogUIProperty? = null
}
