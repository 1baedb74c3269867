/*
 * Fills a TV details pane from groupJson, and reads the consent and legitimate-interest state from
 * headlessSdk each time refreshGroupDetails runs. Keys reach onKey, which acts only on the code 21
 * from e_2.d. The two cards write consent through updateConsent, and the links open the
 * illustrations or the SDK list, or pass navigation to preferenceCenterFragment. Subgroup rows and
 * subgroup detail screens call back through the TvGroupListener methods, which redraw the whole
 * pane. groupJson must be set before the view is created, or refreshGroupDetails() called
 * afterwards, because a null group leaves the pane as inflated.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tv.consent.ConsentToggleListener
import colors.parseColorOrDefault
import com.google.firebase.messaging.y_2
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.adapter.SubGroupAdapter
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.UIData
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupListener
import holders.AdapterHolder
import org.json.JSONException
import org.json.JSONObject
import se.sfbio.mobile.android.R
import textviews.populate
import uidata.UIJsonUtils

/**
 * The details of the preference center's selected row, beside its list: the group's name and
 * description, its consent (an active/inactive pair, or consent and legitimate-interest
 * checkboxes when the group has legitimate interest), its subgroups, and links to its vendors,
 * its illustrations and its SDKs. The alert notice and vendors link rows show their texts only.
 */
class IabConsentFragment : Fragment(), TvGroupListener, View.OnKeyListener, View.OnFocusChangeListener {
    @JvmField var groupJson: JSONObject? = null
    @JvmField var eventListener: UIEventListener? = null
    @JvmField var preferenceCenterFragment: TvPreferenceCenterFragment? = null
    @JvmField var headlessSdk: OTPublishersHeadlessSDK? = null
    @JvmField var uiData: UIData? = null
    @JvmField var uiProperty: DialogUIProperty? = null
    /** The group's look and texts, also handed to the screens it opens. */
    @JvmField var pcDataUtils: PcData? = null
    /**
     * Set from the group's legitimate-interest flag on every redraw. It picks which control pair
     * shows and what the two cards do when pressed.
     */
    @JvmField var isCheckboxMode = false
    @JvmField var adapter: SubGroupAdapter? = null
    @JvmField val logTag = "TVPCDetail"

    /**
     * The consent and legitimate-interest checkboxes show in checkbox mode, and the on/off pair
     * shows otherwise; the two pairs are never visible together.
     */
    lateinit var consentCheckbox: CheckBox
    lateinit var consentOnButton: CheckBox
    lateinit var consentOffButton: CheckBox
    lateinit var secondaryCheckbox: CheckBox
    /** The consent and legitimate-interest controls as screen readers report them. */
    @JvmField var consentToggle: CompoundButton? = null
    @JvmField var legIntToggle: CompoundButton? = null
    @JvmField var vendorConsentToggle: CompoundButton? = null
    @JvmField var vendorLegIntToggle: CompoundButton? = null

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var consentCard: LinearLayout
    lateinit var secondaryCard: LinearLayout
    lateinit var consentStatus: TextView
    lateinit var secondaryStatus: TextView
    lateinit var alwaysActive: TextView
    lateinit var vendorCount: TextView
    lateinit var subgroupTitle: TextView
    lateinit var subgroupList: RecyclerView
    lateinit var partnersCard: View
    lateinit var policyCard: View
    lateinit var sdksCard: View
    lateinit var partnersButton: Button
    lateinit var policyButton: Button
    lateinit var sdksButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_pc_subgroupdetail_tv, container, false)
        // The back row and the legal description row are always hidden in this pane.
        view.findViewById<View>(R.id.tv_sub_grp_back).visibility = View.GONE
        view.findViewById<View>(R.id.ot_iab_legal_desc_tv).visibility = View.GONE
        title = view.findViewById(R.id.tv_category_title)
        description = view.findViewById(R.id.tv_category_desc)
        vendorCount = view.findViewById(R.id.sg_tv_vendor_count)
        consentCard = view.findViewById(R.id.tv_sg_card_on)
        secondaryCard = view.findViewById(R.id.tv_sg_card_off)
        consentOnButton = view.findViewById(R.id.tv_consent_on_sg_cb)
        consentOffButton = view.findViewById(R.id.tv_consent_off_sg_cb)
        consentCheckbox = view.findViewById(R.id.tv_consent_cb)
        secondaryCheckbox = view.findViewById(R.id.tv_li_cb)
        consentStatus = view.findViewById(R.id.group_status_on_tv)
        secondaryStatus = view.findViewById(R.id.group_status_off_tv)
        alwaysActive = view.findViewById(R.id.always_active_status_iab)
        subgroupTitle = view.findViewById(R.id.subgroup_list_title)
        subgroupList = view.findViewById(R.id.tv_subgroup_list)
        partnersCard = view.findViewById(R.id.card_list_of_partners)
        policyCard = view.findViewById(R.id.card_list_of_policy_link)
        sdksCard = view.findViewById(R.id.card_list_of_sdks_sg)
        partnersButton = view.findViewById(R.id.list_of_partners_tv)
        policyButton = view.findViewById(R.id.list_of_policy_link_tv)
        sdksButton = view.findViewById(R.id.list_of_sdks_sg_tv)
        subgroupList.layoutManager = LinearLayoutManager(requireContext())
        // These always point at the checkboxes, whichever control pair is visible.
        consentToggle = consentCheckbox
        legIntToggle = secondaryCheckbox
        // All five controls share this fragment's key and focus handling; onKey tells them apart
        // by view id.
        for (control in listOf(consentCard, secondaryCard, partnersButton, policyButton, sdksButton)) {
            control.setOnKeyListener(this)
            control.onFocusChangeListener = this
        }
        consentCard.accessibilityDelegate = ConsentOptionAccessibilityDelegate(this, 2)
        secondaryCard.accessibilityDelegate = ConsentOptionAccessibilityDelegate(this, 3)
        partnersButton.accessibilityDelegate = ConsentOptionAccessibilityDelegate(this, 0)
        consentStatus.accessibilityDelegate = ConsentToggleAccessibilityDelegate(this, 0)
        secondaryStatus.accessibilityDelegate = ConsentToggleAccessibilityDelegate(this, 1)
        policyButton.accessibilityDelegate = ConsentOptionAccessibilityDelegate(this, 4)
        ViewCompat.setAccessibilityHeading(title, true)
        // Draws the group at once; with no groupJson yet, the views stay as inflated.
        refreshGroupDetails(view)
        return view
    }

    /**
     * Redraws only once the view exists, so callbacks that arrive earlier do nothing.
     */
    fun refreshGroupDetails() {
        view?.let { refreshGroupDetails(it) }
    }

    /** Shows the group: its texts, its consent as the SDK has it now, its subgroups and links. */
    private fun refreshGroupDetails(view: View) {
        val group = groupJson ?: return
        val context = requireContext()
        // Creates the SDK once and keeps it, so that updateConsent and showSdkList, which return
        // early without one, work after the first redraw.
        val sdk = headlessSdk ?: OTPublishersHeadlessSDK(context).also { headlessSdk = it }
        val pcData = UIJsonUtils.getPCDataFromSavedJson(context)
        val pcJson = UIJsonUtils.getSavedUIJson(context)
        if (pcData != null && pcJson != null) {
            try {
                // Writes the group's category look into pcData. A JSON error is logged, and the
                // pane goes on with pcData as it was read.
                CmpUiParser(22, 0, context).applyCategoryData(pcJson, group, pcData, false)
            } catch (e: JSONException) {
                androidx.datastore.preferences.protobuf.p_2.r("Group look not readable", e, 6, logTag)
            }
        }
        pcDataUtils = pcData
        // A uiProperty set by the caller wins over the one in the saved data.
        val property = uiProperty ?: pcData?.dialogUIProperty
        // Dark gray is the fallback color handed in for when no description color is given.
        val textColor = parseColorOrDefault(Color.DKGRAY, property?.summaryDescription?.textColor as String?)
        view.setBackgroundColor(parseColorOrDefault(Color.WHITE, property?.backgroundColor))
        populate(context, title, group.optString("groupName"))
        val legal = group.optString("descriptionLegal")
        // The legal description is shown in place of the plain one whenever it is not empty.
        populate(context, description, if (legal.isNotEmpty()) legal else group.optString("groupDescription"))
        for (text in listOf(title, description, consentStatus, secondaryStatus, alwaysActive, vendorCount, subgroupTitle)) {
            text.setTextColor(textColor)
        }
        // Alert notice and partners link rows hide the consent controls, vendor count,
        // always-active label and subgroups.
        val isRow = group.optBoolean("isAlertNotice") || group.optBoolean("IS_PARTNERS_LINK")
        val settings = e_2.itemListData(group)
        val groupId = group.optString("groupId")
        isCheckboxMode = settings.hasLegitInterest
        vendorCount.text = group.optString("vendorsLinkedInfo")
        // The vendor count shows only when its text is not empty.
        vendorCount.visibility = if (!isRow && vendorCount.text.isNotEmpty()) View.VISIBLE else View.GONE
        alwaysActive.visibility = if (!isRow && settings.isAlwaysActive) View.VISIBLE else View.GONE
        alwaysActive.text = property?.alwaysActiveLabel?.text as String?
        consentCard.visibility = if (!isRow && settings.showConsent) View.VISIBLE else View.GONE
        // The second card is legitimate interest in checkbox mode, consent off otherwise.
        secondaryCard.visibility = consentCard.visibility
        consentCheckbox.visibility = if (isCheckboxMode) View.VISIBLE else View.GONE
        secondaryCheckbox.visibility = consentCheckbox.visibility
        consentOnButton.visibility = if (isCheckboxMode) View.GONE else View.VISIBLE
        consentOffButton.visibility = consentOnButton.visibility
        val category = pcData?.categoryUiProperty
        // In checkbox mode the labels name consent and legitimate interest; otherwise they name
        // the active and inactive choices.
        if (isCheckboxMode) {
            consentStatus.text = pcData?.consentText
            secondaryStatus.text = pcData?.legitInterestText
        } else {
            consentStatus.text = category?.labelText
            secondaryStatus.text = category?.inactiveText
        }
        // Consent shows as on only when the SDK's local value is exactly 1; any other value shows
        // the off side. No change listener is set on these controls here, so setting them writes
        // nothing back.
        val consented = sdk.getPurposeConsentLocal(groupId) == 1
        consentCheckbox.isChecked = consented
        consentOnButton.isChecked = consented
        consentOffButton.isChecked = !consented
        // The stored state is shown without telling the SDK again.
        secondaryCheckbox.setOnCheckedChangeListener(null)
        secondaryCheckbox.isChecked = sdk.getPurposeLegitInterestLocal(groupId) == 1
        // Reattached after the value is set, so only later changes reach ConsentToggleListener.
        secondaryCheckbox.setOnCheckedChangeListener(ConsentToggleListener(6, this))
        val children = group.optJSONArray("children")
        subgroupTitle.text = category?.headerText
        // With no children, or a null or empty array, the title hides, the adapter becomes null
        // and the list is cleared. The adapter also needs pcData.
        subgroupTitle.visibility = if (!isRow && children != null && children.length() > 0) View.VISIBLE else View.GONE
        adapter = if (subgroupTitle.visibility == View.VISIBLE && pcData != null) SubGroupAdapter(children, context, sdk, this, pcData) else null
        subgroupList.adapter = adapter
        // A partners link row uses the vendor list link text, and other groups use the category's
        // secondary item. It shows for IAB purposes and the partners link row, never for an alert
        // notice.
        showLink(partnersCard, partnersButton, if (group.optBoolean("IS_PARTNERS_LINK")) property?.vendorListLink else category?.secondaryItem as LinkProperty?,
            !group.optBoolean("isAlertNotice") && (settings.isIabPurpose || group.optBoolean("IS_PARTNERS_LINK")))
        // The group's IAB illustrations open from a link named by the data's illustrations title.
        policyButton.text = pcData?.illustrationsTitleText
        // This needs both the group's iabIllustrations key and a non-empty illustrations title.
        policyCard.visibility =
            if (!isRow && group.has("iabIllustrations") && !pcData?.illustrationsTitleText.isNullOrEmpty()) View.VISIBLE else View.GONE
        showLink(sdksCard, sdksButton, category?.primaryItem as LinkProperty?, !isRow && settings.hasSdks)
        // All three link buttons start out painted unfocused, in the save-button style.
        for (button in listOf(partnersButton, policyButton, sdksButton)) {
            e_2.C(false, button, property?.savePreferencesButton)
        }
    }

    /**
     * The card hides when the link has no text, even if shown is true, so an empty link never
     * takes focus.
     */
    private fun showLink(card: View, button: Button, link: LinkProperty?, shown: Boolean) {
        val text = (link?.textProperty as TextProperty?)?.text as String?
        card.visibility = if (shown && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
        button.text = text
    }

    /** Focuses the first control of the details: the consent, else a link, else the title. */
    fun requestInitialFocus() {
        // Buttons sit inside cards whose visibility is switched while the button itself stays
        // visible, so the parent's visibility is checked too. Order sets the priority: consent,
        // second card, partners, illustrations, SDKs.
        val target = listOf(consentCard, secondaryCard, partnersButton, policyButton, sdksButton)
            .firstOrNull { (it.parent as? View ?: it).visibility == View.VISIBLE && it.visibility == View.VISIBLE }
        (target ?: title).requestFocus()
    }

    /** Sets the group's consent, which the SDK passes on to its subgroups and SDKs. */
    fun updateConsent(consent: Boolean) {
        // Does nothing until both a group and an SDK are present.
        val group = groupJson ?: return
        val sdk = headlessSdk ?: return
        val groupId = group.optString("groupId")
        sdk.updatePurposeConsent(groupId, consent)
        // For groups not flagged isIabPurpose, the same id, SDK and value also go to y_2's q.
        if (!group.optBoolean("isIabPurpose")) {
            y_2(9, requireContext()).q(groupId, sdk, consent)
        }
        // Redraws the subgroup rows so they show the changed consent.
        adapter?.notifyDataSetChanged()
    }

    /** The consent control: toggles the consent checkbox, or switches consent on. */
    fun handlePrimaryAction() {
        // In checkbox mode each press flips consent. In on/off mode a press writes only when
        // consent is not already on, so repeated presses do not call the SDK again.
        if (isCheckboxMode) {
            consentCheckbox.isChecked = !consentCheckbox.isChecked
            updateConsent(consentCheckbox.isChecked)
        } else if (!consentOnButton.isChecked) {
            updateConsent(true)
            consentOnButton.isChecked = true
            consentOffButton.isChecked = false
        }
    }

    /** The second control: toggles legitimate interest, or switches consent off. */
    fun handleSecondaryAction() {
        if (isCheckboxMode) {
            // Only the checkbox changes here; the ConsentToggleListener attached in
            // refreshGroupDetails acts on it, whereas consent goes through updateConsent directly.
            secondaryCheckbox.isChecked = !secondaryCheckbox.isChecked
        } else if (!consentOffButton.isChecked) {
            updateConsent(false)
            consentOnButton.isChecked = false
            consentOffButton.isChecked = true
        }
    }

    override fun onKey(view: View, keyCode: Int, event: android.view.KeyEvent): Boolean {
        // Any other key returns false, so normal focus movement goes on.
        if (e_2.d(keyCode, event) != 21) {
            return false
        }
        when (view.id) {
            R.id.tv_sg_card_on -> handlePrimaryAction()
            R.id.tv_sg_card_off -> handleSecondaryAction()
            R.id.list_of_partners_tv -> preferenceCenterFragment?.handleKeyNavigation(17)
            R.id.list_of_policy_link_tv -> showIllustrations()
            R.id.list_of_sdks_sg_tv -> showSdkList()
        }
        // The key is consumed for every control registered in onCreateView.
        return true
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Without a save-button property, no focus styling is applied.
        val button = (uiProperty ?: pcDataUtils?.dialogUIProperty)?.savePreferencesButton ?: return
        if (view is Button) {
            e_2.C(hasFocus, view, button)
        } else {
            // Cards take the button's focus color while focused and go transparent when they lose
            // focus.
            view.setBackgroundColor(parseColorOrDefault(Color.TRANSPARENT, if (hasFocus) button.focusColor else null))
        }
    }

    /** The group's IAB illustrations beside the details. */
    fun showIllustrations() {
        val fragmentManager = childFragmentManager
        val shown = fragmentManager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")
        // Stops a repeated key press from stacking a second illustrations sheet.
        if (shown != null && shown.isAdded) return
        TvIllustrationDetailFragment().apply {
            pcDataUtils = this@IabConsentFragment.pcDataUtils
            v = groupJson
        }.show(fragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
    }

    /** The SDKs of the group; their list saves through the main fragment's action codes. */
    fun showSdkList() {
        val sdk = headlessSdk ?: return
        // A static property, so it is set before the list is made and is shared with every
        // SdkListFragment.
        SdkListFragment.pcProperty = uiProperty ?: pcDataUtils?.dialogUIProperty
        SdkListFragment().apply {
            arguments = Bundle().apply { putString("TV_PC_CONTENT", "OT_SDK_LIST") }
            listener = preferenceCenterFragment?.listener
            // The list is limited to this one group; an empty id is passed when there is no group.
            purposeList = arrayListOf<Any>(groupJson?.optString("groupId") ?: "")
            oneTrustSdk = sdk
            uiEventListener = eventListener
        }.show(childFragmentManager, "OT_SDK_LIST")
    }

    /** Opens a subgroup's details; they tell this screen when its consent changes. */
    override fun onGroupSelected(position: Int) {
        // The position indexes the same children array the subgroup adapter was built from; a
        // missing child does nothing.
        val child = groupJson?.optJSONArray("children")?.optJSONObject(position) ?: return
        val context = requireContext()
        // With no saved preference-center data, the subgroup does not open.
        val childData = UIJsonUtils.getPCDataFromSavedJson(context) ?: return
        try {
            CmpUiParser(22, 0, context).applyCategoryData(UIJsonUtils.getSavedUIJson(context)!!, child, childData, false)
        } catch (e: JSONException) {
            androidx.datastore.preferences.protobuf.p_2.r("Subgroup look not readable", e, 6, logTag)
        }
        TvGroupDetailFragment().apply {
            groupJson = child
            sdk = headlessSdk
            groupUiModel = childData
            // Hands the subgroup screen this pane's subgroup adapter.
            adapterHolder = AdapterHolder(adapter)
        }.show(childFragmentManager, "OT_SUBGROUP_DETAILS")
    }

    /**
     * Any change redraws the whole pane from the SDK, whatever the position.
     */
    override fun onConsentChanged(position: Int, isChecked: Boolean, fromUser: Boolean) {
        refreshGroupDetails()
    }

    override fun onAllGroupsCleared() {
        refreshGroupDetails()
    }
}
