/*
 * Shows a vendor's name and a QR code built from qrCodeData in a sheet dialog pinned to the right
 * edge of the window at full height. The caller sets vendorName, qrCodeData and, for styling, the
 * static sharedUiProperty before showing it. onCreate sets the slide-in style and captures the
 * context. onCreateView binds and styles the views only when that context exists, and
 * onViewCreated makes the same check before touching the bound views. The back key or the back
 * button dismisses the dialog, and onStart sizes, positions and tints the window.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.helpers.accessibility.OtSdkHelper
import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.DialogFragment
import colors.parseColorOrDefault
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.OTHelper
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import dialogs.BaseDialogFragment
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils

import se.sfbio.mobile.android.R

class VendorQrCodeFragment : BaseDialogFragment() {

    /**
     * Used as the title, substituted into the accessibility label, and spoken on Amazon TV
     * devices.
     */
    @JvmField var vendorName: String? = null
    /**
     * Encoded into the QR image; when it is null, no image is generated.
     */
    @JvmField var qrCodeData: String? = null
    @JvmField
    var context: Context? = null
    /**
     * These lateinit views are bound only when context is set, and onViewCreated touches them
     * under the same check.
     */
    lateinit var subGrpBack: ImageButton
    lateinit var linearLayout: LinearLayout
    lateinit var qrLayout: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Forces the sheet fully expanded as soon as it is shown.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Only the key-up of the back key dismisses and consumes the event; the key-down and all
        // other keys return false for default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        context = getContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val context: Context? = context
        var view: View
        if (context != null) {
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(context)) {
                val otThemeWrapper = p_2.themedInflater(
                    context,
                    R.style.Theme_AppCompat_Light_NoActionBar,
                    inflater
                )
                view = otThemeWrapper.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            } else {
                view = inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            }

            linearLayout = view.findViewById(R.id.vendor_qrcode_tv_layout)
            qrLayout = view.findViewById(R.id.ot_tv_qrcode_layout)
            val qrTitle: TextView = view.findViewById(R.id.ot_tv_qr_code_vendor_title)
            val qrImageView: ImageView = view.findViewById(R.id.ot_tv_qr_code_vendor)
            subGrpBack = view.findViewById(R.id.tv_qrcode_back)

            qrTitle.text = vendorName

            // Both colors come from the shared properties: the focus color of the save-preferences
            // button and the summary title's text color.
            val buttonUI = sharedUiProperty?.savePreferencesButton;
            val buttonFocussedBackgroundColor = buttonUI?.focusColor
            val fgColor: String? = sharedUiProperty?.summaryTitle?.textColor as String?

            if (!OTHelper.isNullOrEmpty(buttonFocussedBackgroundColor)) linearLayout.setBackgroundColor(
                Color.parseColor(buttonFocussedBackgroundColor)
            )

            if (!OTHelper.isNullOrEmpty(fgColor)) qrTitle.setTextColor(Color.parseColor(fgColor))

            // A QR code is generated only when an activity is attached and qrCodeData is set;
            // fgColor is passed along with a fixed color string.
            activity?.let {
                if (qrCodeData != null)
                    OTQRCodeUtils.generateQrCode(
                        qrCodeData!!,
                        it,
                        "#00000000",
                        fgColor,
                        qrImageView
                    )
            }

            // A dialog background color overrides the focused-button color set above.
            if (!OTHelper.isNullOrEmpty(sharedUiProperty?.backgroundColor)) linearLayout.setBackgroundColor(
                Color.parseColor(sharedUiProperty?.backgroundColor)
            )

            // The back icon starts in its unfocused style only when button properties exist, but
            // the focus listener restyles it on every focus change, even when buttonUI is null.
            buttonUI?.let {
                e_2.styleIconButton(false, it, subGrpBack, fgColor)
            }

            subGrpBack.setOnFocusChangeListener { _, hasFocus -> e_2.styleIconButton(hasFocus, buttonUI, subGrpBack, fgColor) }

            subGrpBack.contentDescription = sharedUiProperty?.backButton?.voiceOverText
            // The <X> placeholder is matched case-sensitively and replaced by the title text: Scan
            // for <X> with vendor Vendor A gives Scan for Vendor A. The result labels the same
            // view held in qrLayout.
            val backButtonAndroidDescription  = sharedUiProperty?.qrCodeAriaLabel
            if (!backButtonAndroidDescription.isNullOrEmpty()) {
                val description = backButtonAndroidDescription.replace(
                    "<X>", qrTitle.text.toString(), false
                )
                view.findViewById<LinearLayout>(R.id.ot_tv_qrcode_layout).contentDescription =
                    description
            }

            subGrpBack.setOnClickListener { dismiss() }

        } else {
            // Without a context nothing is bound, so the back button gets no click listener and
            // only the key handler can dismiss.
            view = inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
        }
        return view
    }

    /**
     * Returns early when there is no dialog. Gravity END with a fixed dimension width and
     * MATCH_PARENT height pins the window to the side. The decor view gets backgroundColor passed
     * through e_2.lighterColor, and parseColorOrDefault falls back to black when it cannot parse
     * the value.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.END
            params.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setWindowAnimations(R.style.OTRightDialogAnimation)

            sharedUiProperty?.let { uiProperty ->
                uiProperty.backgroundColor?.let { bgColor ->
                    val backgroundColor = e_2.lighterColor(
                        bgColor
                    )

                    // add dialog dim background color
                    it.decorView.setBackgroundColor(
                        parseColorOrDefault(
                            Color.BLACK, backgroundColor
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        if (context != null) {
            // Focus routing runs only with accessibility on, in television mode, on an Amazon
            // device. The QR layout becomes focusable, below the back button, and the vendor name
            // is announced with the banner data's QR code announcement.
            val accessibilityManager = context.getSystemService("accessibility") as AccessibilityManager
            if (accessibilityManager.isEnabled) {
                val uiModeManager = context.getSystemService("uimode") as UiModeManager
                if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    if (Build.MANUFACTURER.equals("Amazon",
                            true)) {
                        // Pressing down from the back button moves to qrLayout, which must be
                        // focusable to receive focus.
                        subGrpBack.nextFocusDownId = qrLayout.id
                        qrLayout.isFocusableInTouchMode = true
                        qrLayout.isFocusable = true
                        // The banner data is parsed again on each view creation to obtain the
                        // announcement.
                        OtSdkHelper.announceText(
                            context, vendorName + ". " + CmpUiParser(22, 0, context)
                                .parseBannerData(false)?.qrCodeAnnouncement
                        )

                    }
                }
            }
        }
    }

    companion object {

        /**
         * Static and shared by every instance, so it must be set before showing and stays until it
         * is replaced; when it is null, all custom colors, labels and the window tint are skipped.
         */
        @JvmField
        var sharedUiProperty: DialogUIProperty? = null
    }
}
