/*
 * Shows one vendor's details on a TV screen and lets the user flip that vendor's consent or open
 * its privacy notice as a QR code with the remote. onCreateView inflates the layout, parses the
 * vendor-list model for text and colors, fills the name, notice and consent card from
 * vendorDetails, and hides the other sections. Key and focus callbacks on the consent card and
 * notice button then toggle the checkbox, show the QR dialog, swap colors on focus, and pass back,
 * 24 and right-arrow presses to navigationListener. vendorDetails and pcProperty are read while
 * the view is created, so they need to be set before then.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTHelper
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PolicyModel

import uiutil.VendorListUiProperty
import app.tv.consent.ConsentToggleListener
import app.helpers.accessibility.OtSdkHelper
import android.content.res.ColorStateList
import android.widget.CompoundButton

import org.json.JSONObject

import se.sfbio.mobile.android.R

/**
 * TV vendor details: consent toggle, privacy notice QR entry point and TV focus navigation.
 */
open class VendorDetailsTvFragment : androidx.fragment.app.Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Set from getContext() in onCreate; while it is null, onCreateView only inflates the layout
     * and leaves every lateinit view unassigned.
     */
    @JvmField
    var context: Context? = null
    lateinit var sdk: OTPublishersHeadlessSDK
    lateinit var tvPolicyUrl: Button
    @JvmField var vendorDetails: JSONObject? = null
    @JvmField var navigationListener: VendorListTVFragment? = null
    lateinit var consentToggleLabel: TextView
    @JvmField var eventHandler: UIEventListener? = null
    lateinit var tvVendorName: TextView
    lateinit var vendorDetailLyt: RelativeLayout
    lateinit var consentCard: LinearLayout
    lateinit var consentCheckbox: CheckBox
    lateinit var nestedScrollView : ScrollView
    /**
     * False while the checkbox is set from stored status and true after any key-driven toggle in
     * onKey.
     */
    @JvmField var consentChanged: Boolean = true
    /**
     * Lighter shade that e_2.lighterColor derives from the vendor-list background, used as the
     * consent card background whenever the card is not focused.
     */
    var consentCardBgColor: String? = null
    /**
     * Gathered in onCreateView for accessibility focus routing; it is never cleared, so each new
     * view creation appends seven more entries.
     */
    val focusableViews: ArrayList<View?> = ArrayList()

    companion object {
        // Static styling shared by every instance; onKey also hands this same object to
        // VendorQrCodeFragment.sharedUiProperty.
        @JvmField
        var pcProperty: DialogUIProperty? = DialogUIProperty()
    }

    var vendorStyle: VendorListUiProperty? = null
    @JvmField var vendorDataModel: PolicyModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = getContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without a context, the layout is inflated plainly at the end and none of the fields
        // below are bound.
        context?.let { mContext ->
            val tempContext = if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(mContext)) {
                androidx.datastore.preferences.protobuf.p_2.themedInflater(
                    mContext,
                    R.style.Theme_AppCompat_Light_NoActionBar,
                    inflater
                )
            } else {
                inflater
            }

            val binding = tempContext.inflate(
                R.layout.ot_vendor_details_tv_fragment,
                container,
                false
            )

            // The model is parsed on every view creation; vendorStyle stays null when the model or
            // its vendorListUi is null, leaving the toggle label text and background unset below.
            vendorDataModel = CmpUiParser(22, 1, mContext).getVendorListData()
            vendorStyle = vendorDataModel?.vendorListUi

            tvVendorName = binding.findViewById(R.id.vendor_name_tv)
            focusableViews.add(tvVendorName)
            tvPolicyUrl = binding.findViewById(R.id.vendors_privacy_notice_tv)
            focusableViews.add(tvPolicyUrl)
            vendorDetailLyt = binding.findViewById(R.id.vd_linearLyt_tv)
            focusableViews.add(vendorDetailLyt)
            consentCard = binding.findViewById(R.id.tv_vd_card_consent)
            focusableViews.add(consentCard)
            consentToggleLabel = binding.findViewById(R.id.vd_consent_label_tv)
            focusableViews.add(consentToggleLabel)
            consentCheckbox = binding.findViewById(R.id.tv_vd_consent_cb)
            focusableViews.add(consentCheckbox)
            nestedScrollView = binding.findViewById(R.id.bg_main)
            focusableViews.add(nestedScrollView)

            // With accessibility on, every collected view sends D-pad right to the confirm button
            // id and D-pad left to the focus redirector id.
            if (OtSdkHelper.isAccessibilityEnabled(mContext)) {
                for (view in focusableViews) {
                    view?.nextFocusRightId = R.id.tv_btn_vl_confirm
                }
                for (view in focusableViews) {
                    view?.nextFocusLeftId = R.id.vl_focus_redirector
            }
        }

            consentCheckbox.setOnCheckedChangeListener(consentListener())
            consentCard.setOnKeyListener(this)
            consentCard.onFocusChangeListener = this
            tvPolicyUrl.setOnKeyListener(this)
            tvPolicyUrl.onFocusChangeListener = this



            // These four sections are always hidden here; only the name, notice and consent card
            // are filled in.
            binding.findViewById<View>(R.id.ot_vendors_privacy_li_notice_tv_layout).visibility = View.GONE
            binding.findViewById<View>(R.id.tv_vd_card_li).visibility = View.GONE
            binding.findViewById<View>(R.id.vd_purpose_rv).visibility = View.GONE
            binding.findViewById<View>(R.id.cookie_duration_RL).visibility = View.GONE

            // D-pad down from the notice goes to the consent card, and up from the card back.
            tvPolicyUrl.nextFocusDownId = R.id.tv_vd_card_consent
            consentCard.nextFocusUpId = R.id.vendors_privacy_notice_tv
            nestedScrollView.isSmoothScrollingEnabled = true

            tvVendorName.text = vendorDetails?.optString("name")
            tvPolicyUrl.text = vendorDataModel?.policyUrl
            consentToggleLabel.text = vendorStyle?.consentToggle?.text as String?
            consentCard.visibility = View.VISIBLE
            // The checked-change listener is already attached, so the next assignment fires it
            // when the stored value differs from the current state.
            consentChanged = false
            // optInt gives 0 for a missing key, so only a stored 1 checks the box; 0, -1 or an
            // absent key leave it unchecked.
            consentCheckbox.isChecked = vendorDetails?.optInt("consentStatus") == 1

            vendorStyle?.backgroundColor?.let {
                consentCardBgColor = e_2.lighterColor(it)
                vendorDetailLyt.setBackgroundColor(Color.parseColor(it))
            }
            pcProperty?.run {
                // Text and card colors are applied only when the summary title has a non-empty
                // color string; Color.parseColor throws on a string it cannot parse.
                val vlTextColor = summaryTitle.textColor as String?
                if (vlTextColor?.isNotEmpty() == true) {
                    tvVendorName.setTextColor(Color.parseColor(vlTextColor))
                    tvPolicyUrl.setTextColor(Color.parseColor(vlTextColor))
                    applyColors(vlTextColor, consentCardBgColor)
                    // Same call onFocusChange makes when the notice loses focus, run once so the
                    // button starts in that state.
                    e_2.C(false, tvPolicyUrl, savePreferencesButton)
                }
            }
            // A null object, one carrying the IS_EMPTY_OBJECT key, or one with no keys hides the
            // whole detail layout, although the fields above are still filled.
            if(vendorDetails==null || vendorDetails!!.has("IS_EMPTY_OBJECT") || vendorDetails?.length() == 0) {
                OTLogger.b(Log.DEBUG,"TV","vendorDetails is empty")
                binding.findViewById<View>(R.id.vd_linearLyt_tv).visibility = View.GONE

            }
            return binding
        }
        return inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context the check is skipped and the accessibility setup below runs anyway.
        context?.let {
            val manager = it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Accessibility labels and delegates are only set while a service is active
            if (!manager.isEnabled) return
        }
        // The notice button's delegate is created with 0 and the consent card's with 1.
        consentToggleLabel.labelFor = consentCheckbox.id
        tvPolicyUrl.accessibilityDelegate = ConsentAccessibilityDelegate(this, 0)
        consentCard.accessibilityDelegate = ConsentAccessibilityDelegate(this, 1)
    }

    /**
     * Focuses the consent card when it is shown, otherwise the privacy notice button if it has text.
     */
    fun requestInitialFocus() {
        // onCreateView always makes the card visible, so after normal creation this branch is
        // taken.
        if (consentCard.visibility == View.VISIBLE) {
            consentCard.requestFocus()
            return
        }
        if (!OTHelper.isNullOrEmpty(tvPolicyUrl.text.toString())) {
            tvPolicyUrl.requestFocus()
        }
    }

    fun applyColors(vlTextColor: String?, bgColor: String?) {
        if (vlTextColor?.isNotEmpty() == true) {
            // The state list pairs a checked entry with an empty entry that matches any other
            // state, both given the same color, so the box looks alike whether checked or not.
            consentCheckbox.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ), intArrayOf(
                    Color.parseColor(vlTextColor),
                    Color.parseColor(vlTextColor)
                )
            )
            consentToggleLabel.setTextColor(Color.parseColor(vlTextColor))
        }
        // A null or empty background leaves the card's previous background in place.
        bgColor?.takeIf { it.isNotEmpty() }?.let {
            consentCard.setBackgroundColor(Color.parseColor(it))
        }
    }

    override fun onFocusChange(focusedView: View, hasFocus: Boolean) {
        // While the consent card has focus it takes the save-preferences button's text and
        // background colors; on blur it returns to the summary-title text color and the lighter
        // card shade.
        val confirmMyChoiceProperty = pcProperty?.savePreferencesButton
        if (focusedView.id == R.id.tv_vd_card_consent) {
            if (hasFocus) {
                applyColors(confirmMyChoiceProperty?.textColor, confirmMyChoiceProperty?.backgroundColor)
            } else {
                applyColors(pcProperty?.summaryTitle?.textColor as String?, consentCardBgColor)
            }
        }
        if(focusedView.id == R.id.vendors_privacy_notice_tv){
            e_2.C(hasFocus, tvPolicyUrl, confirmMyChoiceProperty)
        }
    }


    /**
     * Branches compare e_2.d's result for the event, except back, which checks the raw key code
     * and reacts only on ACTION_UP.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // This toggle does not return, so the event continues to the checks below and onKey
        // returns false unless one of them also matches.
        if (view.id == R.id.tv_vd_card_consent && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            consentChanged = true
            consentCheckbox.isChecked = !consentCheckbox.isChecked
        }
        if (view.id == R.id.vendors_privacy_notice_tv && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // qrCodeData gets the policyUrl from vendorDetails, while vendorName gets the model's
            // policyUrl; the dialog is shown on the child fragment manager under the tag QRCode.
            val policyUrl = vendorDetails?.optString("policyUrl")
            val privacyNoticeText = vendorDataModel?.policyUrl
            val qrCodeFragment = VendorQrCodeFragment()
            val qrImageBundle = Bundle()
            qrImageBundle.putString("OTTVQrCode", "QRCode")
            qrCodeFragment.arguments = qrImageBundle
            qrCodeFragment.qrCodeData = policyUrl
            qrCodeFragment.vendorName = privacyNoticeText
            VendorQrCodeFragment.sharedUiProperty = pcProperty
            qrCodeFragment.show(childFragmentManager, "QRCode")
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Back and a result of 24 both forward 24; when navigationListener is null, the key is
            // still consumed.
            navigationListener?.onVendorDetailAction(24)
            return true
        } else if (e_2.d(keyCode, event) == 24) {
            navigationListener?.onVendorDetailAction(24)
            return true
        } else if (e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right is forwarded with its own key code and consumed.
            navigationListener?.onVendorDetailAction(KeyEvent.KEYCODE_DPAD_RIGHT)
            return true
        }
        // Any other key is left for default handling.
        return false
    }

    /** What the consent checkbox changes: a Google vendor's consent (ConsentToggleListener kind 5). */
    open fun consentListener(): CompoundButton.OnCheckedChangeListener = ConsentToggleListener(5, this)
}
