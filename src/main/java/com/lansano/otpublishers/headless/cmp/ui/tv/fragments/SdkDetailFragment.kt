/*
 * Shows one SDK's name and a consent checkbox in a TV preference center, and relays key presses on
 * the consent card. onCreateView hides the layout's unused sections, colours the rest from the
 * shared pcProperty and reads the current consent from sdk using the "id" in sdkDetails. A key
 * press on the card either flips the checkbox and writes the new value through updateConsent, or
 * is passed to sdkListFragment.handleAction. sdk, sdkDetails and pcProperty must be set before the
 * view is created.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import colors.parseColorOrDefault
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import org.json.JSONArray
import org.json.JSONObject
import preferencecenter.PcUiProperty
import se.sfbio.mobile.android.R

/**
 * One SDK's details beside the SDK list: its name and a consent checkbox. Left hands focus back
 * to the list, right to its confirm button.
 */
class SdkDetailFragment : Fragment(), View.OnKeyListener {
    /**
     * The owning list, which receives key results 22 and 24; while it is null those keys are still
     * consumed but nothing is forwarded.
     */
    @JvmField var sdkListFragment: SdkListFragment? = null
    /**
     * JSON for the shown SDK: its "name" becomes the title and its "id" keys every consent read
     * and write.
     */
    @JvmField var sdkDetails: JSONObject? = null
    @JvmField var eventListener: UIEventListener? = null
    @JvmField var sdk: OTPublishersHeadlessSDK? = null
    @JvmField var context: Context? = null
    /** A consent checkbox; without it, an on and an off box. */
    @JvmField var consentToggleMode = true
    /**
     * These views are assigned only in onCreateView, so reading them earlier throws; restoreFocus
     * checks consentCard for that reason.
     */
    lateinit var consentCheckBox: CheckBox
    lateinit var onCheckBox: CheckBox
    lateinit var offCheckBox: CheckBox
    lateinit var consentCard: View

    companion object {
        /**
         * Shared by every instance and read in onCreateView; while it is null the colour lookups
         * get null and only the DKGRAY and WHITE arguments remain.
         */
        @JvmField var pcProperty: DialogUIProperty? = null
        @JvmField var uiData: PcUiProperty? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = getContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_pc_subgroupdetail_tv, container, false)
        // Every listed id must exist in ot_pc_subgroupdetail_tv, because a missing view makes the
        // visibility write throw.
        for (id in listOf(R.id.tv_sub_grp_back, R.id.ot_iab_legal_desc_tv, R.id.tv_category_desc, R.id.sg_tv_vendor_count,
                R.id.tv_sg_card_off, R.id.ot_grp_dtl_sg_div, R.id.subgroup_list_title, R.id.tv_subgroup_list,
                R.id.card_list_of_partners, R.id.card_list_of_policy_link, R.id.card_list_of_sdks_sg, R.id.always_active_status_iab)) {
            view.findViewById<View>(id).visibility = View.GONE
        }
        val textColor = parseColorOrDefault(Color.DKGRAY, pcProperty?.itemTitle?.textColor as String?)
        view.setBackgroundColor(parseColorOrDefault(Color.WHITE, pcProperty?.backgroundColor))
        view.findViewById<TextView>(R.id.tv_category_title).apply {
            text = sdkDetails?.optString("name")
            setTextColor(textColor)
        }
        consentCard = view.findViewById(R.id.tv_sg_card_on)
        consentCheckBox = view.findViewById(R.id.tv_consent_cb)
        onCheckBox = view.findViewById(R.id.tv_consent_on_sg_cb)
        offCheckBox = view.findViewById(R.id.tv_consent_off_sg_cb)
        onCheckBox.visibility = View.GONE
        consentCheckBox.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.group_status_on_tv).apply {
            text = pcProperty?.consentText
            setTextColor(textColor)
        }
        // Only a status of exactly 1 counts as given. Any other value, or a null sdk, leaves the
        // consent box unchecked and the off box checked.
        val consent = sdk?.getSDKConsentStatus(sdkDetails?.optString("id")) == 1
        consentCheckBox.isChecked = consent
        onCheckBox.isChecked = consent
        offCheckBox.isChecked = !consent
        consentCard.setOnKeyListener(this)
        consentCard.accessibilityDelegate = CheckBoxAccessibilityDelegate(this, 0)
        return view
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // The result of e_2.d picks the branch: 21 flips the checkbox and saves it, 22 and 24 go
        // to the list unchanged, and anything else returns false so the default key handling still
        // runs.
        when (e_2.d(keyCode, event)) {
            21 -> {
                consentCheckBox.isChecked = !consentCheckBox.isChecked
                updateConsent(consentCheckBox.isChecked)
            }
            22 -> sdkListFragment?.handleAction(22)
            24 -> sdkListFragment?.handleAction(24)
            else -> return false
        }
        return true
    }

    /** Sets this SDK's consent; the list carries it to the purposes when it closes or confirms. */
    fun updateConsent(consent: Boolean) {
        // optString returns an empty string rather than null for a missing key, so only a null
        // sdkDetails skips the write.
        val id = sdkDetails?.optString("id") ?: return
        sdk?.updateAllSDKConsentStatus(JSONArray().put(id), consent)
    }

    /** Focus back on the consent card. */
    fun restoreFocus() {
        if (this::consentCard.isInitialized) {
            consentCard.requestFocus()
        }
    }
}
