/*
 * Shows the details of one consent group in a dialog docked to the end edge of a TV screen, and
 * lets a D-pad user change that group's consent and legitimate-interest choices. groupJson,
 * groupUiModel, sdk and adapterHolder must be set before the view is created, because they are
 * dereferenced with !! from onCreateView onward. onCreateView binds the layout and calls
 * populateViews, which computes consentOnlyMode and decides from the group JSON and UI model which
 * cards, buttons and subgroup list appear. Key presses and accessibility actions go through onKey,
 * onSelectionToggle and onConsentToggle, which write choices through updateConsent and record them
 * in consentState. onResume reloads checkbox state from the SDK, and notifySubgroupChange reports
 * the stored values to the adapter's listener and closes the dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTHelper
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ItemListData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupListener
import com.lansano.otpublishers.headless.UI.TVUI.adapter.SubGroupAdapter

import android.support.v4.media.session.e_2
import androidx.datastore.preferences.protobuf.p_2
import com.google.firebase.messaging.y_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.tv.consent.ConsentToggleListener
import colors.parseColorOrDefault
import dialogs.BaseDialogFragment
import holders.AdapterHolder
import textviews.populate

import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

import se.sfbio.mobile.android.R

/**
 * Serves as the key and focus listener for its own views. It implements TvGroupListener with empty
 * callbacks, so it can be passed to SubGroupAdapter as this.
 */
class TvGroupDetailFragment : BaseDialogFragment(), TvGroupListener, View.OnKeyListener,
    View.OnFocusChangeListener {
    @JvmField var categoryDesc: TextView? = null
    @JvmField var categoryTitle: TextView? = null
    @JvmField var backButton: ImageButton? = null
    @JvmField var subgroupList: RecyclerView? = null
    @JvmField var divider: View? = null
    /**
     * The checkboxes come in two pairs. consentOnCheckBox and consentOffCheckBox act as an
     * exclusive on/off pair when consentOnlyMode is false. consentCheckBox and legIntCheckBox are
     * independent boxes used when it is true.
     */
    @JvmField var consentOnCheckBox: CheckBox? = null
    @JvmField var consentOffCheckBox: CheckBox? = null
    @JvmField var legIntCheckBox: CheckBox? = null
    @JvmField var consentCheckBox: CheckBox? = null
    @JvmField var legalDescText: TextView? = null
    @JvmField var alwaysActiveStatus: TextView? = null
    @JvmField var consentOnCard: LinearLayout? = null
    @JvmField var consentOffCard: LinearLayout? = null
    @JvmField var groupDetailLayout: LinearLayout? = null
    @JvmField var subgroupTitle: TextView? = null
    @JvmField var vendorCountText: TextView? = null
    @JvmField var statusOnText: TextView? = null
    @JvmField var statusOffText: TextView? = null
    /**
     * Set by populateViews from e_2.lighterColor and later parsed by Color.parseColor, so it must
     * hold a parseable color string.
     */
    @JvmField var backgroundColor: String? = null
    @JvmField var appContext: Context? = null
    /**
     * Alpha 00 makes this fully transparent. It is the unfocused background of both consent cards.
     */
    @JvmField val transparentColor = "#00FFFFFF"

    @JvmField var childAdapter: SubGroupAdapter? = null
    /**
     * Supplies every label and color. populateViews, onFocusChange and onStart dereference
     * dialogUIProperty with !!, so it must be non-null before the view is created.
     */
    @JvmField var groupUiModel: PcData? = null
    /**
     * Derived from groupJson in populateViews; it stays null until then.
     */
    @JvmField var groupSettings: ItemListData? = null
    /**
     * Starts at 0 and becomes 1 once the user changes a choice. onSelectionToggle raises any value
     * of 2 or more to 3. notifySubgroupChange passes it on unchanged.
     */
    @JvmField var consentState: Int = 0
    /**
     * The group's JSON. The keys read here are groupId, groupName, descriptionLegal,
     * groupDescription, vendorsLinkedInfo, legIntStatus, isIabPurpose, children and type.
     */
    @JvmField var groupJson: JSONObject? = null
    @JvmField var sdk: OTPublishersHeadlessSDK? = null
    /**
     * The default true is replaced in populateViews before any key or resume handling reads it.
     */
    @JvmField var consentOnlyMode: Boolean = true
    @JvmField var partnersButton: Button? = null
    @JvmField var policyLinkButton: Button? = null
    @JvmField var sdksButton: Button? = null
    /**
     * While this is true, populateViews does not build the subgroup adapter and hides the divider.
     */
    @JvmField var adapterInitialized: Boolean = false
    @JvmField var sdksCard: LinearLayout? = null
    @JvmField var policyLinkCard: LinearLayout? = null
    @JvmField var partnersCard: LinearLayout? = null
    @JvmField var partnersArrow: ImageView? = null
    @JvmField var policyArrow: ImageView? = null
    @JvmField var sdkArrow: ImageView? = null
    /**
     * notifySubgroupChange casts its adapter to SubGroupAdapter and that adapter's listener to
     * TvGroupListener, so both casts must hold when the dialog closes.
     */
    @JvmField var adapterHolder: AdapterHolder? = null

    /**
     * Attaches a show listener and a key listener to the base dialog before returning it. Each
     * receives this fragment and the fixed number shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogOnShowListener(this, 27))
        dialog.setOnKeyListener(BackKeyListener(this, 26))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created to take effect, which is why it is called
        // in onCreate rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        appContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val contextForInflater = requireContext()
        // Both branches inflate the same layout with attachToRoot false. The only difference is
        // that the first wraps the inflater in an AppCompat theme when
        // SdkUtils.needsAppCompatTheme asks for one.
        val view =
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(contextForInflater)) {
                val layoutInflater = p_2.themedInflater(
                    contextForInflater,
                    R.style.Theme_AppCompat_Light_NoActionBar,
                    inflater
                )
                layoutInflater.inflate(
                    R.layout.ot_pc_subgroupdetail_tv,
                    container,
                    false
                )
            } else {
                inflater.inflate(
                    R.layout.ot_pc_subgroupdetail_tv,
                    container,
                    false
                )
            }
        // Every id bound here is later dereferenced with !!, so the layout must contain all of
        // them or populateViews throws.
        categoryTitle = view.findViewById(R.id.tv_category_title)
        categoryDesc = view.findViewById(R.id.tv_category_desc)
        subgroupList = view.findViewById(R.id.tv_subgroup_list)
        subgroupTitle = view.findViewById(R.id.subgroup_list_title)
        divider = view.findViewById(R.id.ot_grp_dtl_sg_div)
        groupDetailLayout = view.findViewById(R.id.tv_grp_detail_lyt)
        consentOnCard = view.findViewById(R.id.tv_sg_card_on)
        consentOffCard = view.findViewById(R.id.tv_sg_card_off)
        consentOnCheckBox = view.findViewById(R.id.tv_consent_on_sg_cb)
        consentOffCheckBox = view.findViewById(R.id.tv_consent_off_sg_cb)
        statusOnText = view.findViewById(R.id.group_status_on_tv)
        statusOffText = view.findViewById(R.id.group_status_off_tv)
        legalDescText = view.findViewById(R.id.ot_iab_legal_desc_tv)
        alwaysActiveStatus = view.findViewById(R.id.always_active_status_iab)
        consentCheckBox = view.findViewById(R.id.tv_consent_cb)
        legIntCheckBox = view.findViewById(R.id.tv_li_cb)
        backButton = view.findViewById(R.id.tv_sub_grp_back)
        vendorCountText = view.findViewById(R.id.sg_tv_vendor_count)
        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.layoutManager = LinearLayoutManager(activity)
        // Focus changes on the cards, the back button and the link buttons go to onFocusChange,
        // which recolors them. Key events on the back button, legal text and link buttons go to
        // onKey.
        consentOnCard!!.onFocusChangeListener = this
        consentOffCard!!.onFocusChangeListener = this
        backButton!!.setOnKeyListener(this)
        legalDescText!!.setOnKeyListener(this)
        backButton!!.onFocusChangeListener = this
        sdksCard = view.findViewById(R.id.card_list_of_sdks_sg)
        sdksButton = view.findViewById(R.id.list_of_sdks_sg_tv)
        partnersArrow = view.findViewById(R.id.ot_list_of_partners_arrow)
        policyArrow = view.findViewById(R.id.ot_list_of_policy_arrow)
        sdkArrow = view.findViewById(R.id.ot_sdk_list_arrow)
        legIntCheckBox!!.setOnCheckedChangeListener(ConsentToggleListener(4, this))
        partnersCard = view.findViewById(R.id.card_list_of_partners)
        partnersButton = view.findViewById(R.id.list_of_partners_tv)
        policyLinkCard = view.findViewById(R.id.card_list_of_policy_link)
        policyLinkButton = view.findViewById(R.id.list_of_policy_link_tv)
        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        sdksButton!!.setOnKeyListener(this)
        sdksButton!!.onFocusChangeListener = this
        // The two consent cards get their own VendorDetailKeyListener instances rather than this
        // fragment's onKey.
        consentOnCard!!.setOnKeyListener(VendorDetailKeyListener(this, 0))
        consentOffCard!!.setOnKeyListener(VendorDetailKeyListener(this, 1))
        // A click on back reports the stored consent to the adapter's listener and dismisses, the
        // same as a back key press.
        backButton!!.setOnClickListener { notifySubgroupChange() }
        // This must run after all views above are bound, because populateViews dereferences them.
        populateViews()
        val contextForAccessibility = requireContext()
        val accessibilityManager =
            contextForAccessibility.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Headings and delegates are only set when accessibility is enabled. In that case the back
        // button's voiceOverText must be non-null, or the !! throws.
        if (accessibilityManager.isEnabled) {
            ViewCompat.setAccessibilityHeading(categoryTitle!!, true)
            ViewCompat.setAccessibilityHeading(subgroupTitle!!, true)
            val backButtonDescription: String? =
                groupUiModel?.dialogUIProperty?.backButton?.voiceOverText
            backButton!!.contentDescription = backButtonDescription!!
            // The on card uses a DetailToggleAccessibilityDelegate. The off card and the three
            // link buttons use VendorDetailAccessibilityDelegate with indices 0 to 3.
            consentOnCard!!.accessibilityDelegate =
                DetailToggleAccessibilityDelegate(
                    this,
                    0
                )
            consentOffCard!!.accessibilityDelegate =
                VendorDetailAccessibilityDelegate(
                    this,
                    0
                )
            policyLinkButton!!.accessibilityDelegate =
                VendorDetailAccessibilityDelegate(
                    this,
                    1
                )
            partnersButton!!.accessibilityDelegate =
                VendorDetailAccessibilityDelegate(
                    this,
                    2
                )
            sdksButton!!.accessibilityDelegate =
                VendorDetailAccessibilityDelegate(
                    this,
                    3
                )
        }
        return view
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The ids are checked one after another, but a view has one id, so at most one branch
        // runs. The gained-focus look uses savePreferencesButton's focus colors, which must be
        // non-null. The lost-focus look uses the item title color, falling back to "#696969" when
        // that is null or empty, on a transparent background.
        val ui = groupUiModel?.dialogUIProperty!!

        val textColor =
            if ((ui.itemTitle.textColor as String?)?.isNotEmpty() == true) ui.itemTitle.textColor as String else "#696969"

        if (view.id == R.id.tv_sg_card_on) {
            if (hasFocus) {
                applyOnStateColors(
                    forcTextColor = ui.savePreferencesButton.focusTextColor!!,
                    backgroundColor = ui.savePreferencesButton.focusColor!!
                )
            } else {
                applyOnStateColors(forcTextColor = textColor, backgroundColor = transparentColor)
            }
        }

        if (view.id == R.id.tv_sg_card_off) {
            if (hasFocus) {
                applyOffStateColors(
                    forcTextColor = ui.savePreferencesButton.focusTextColor!!,
                    backgroundColor = ui.savePreferencesButton.focusColor!!
                )
            } else {
                applyOffStateColors(forcTextColor = textColor, backgroundColor = transparentColor)
            }
        }

        if (view.id == R.id.list_of_partners_tv) {
            // The link buttons are styled by e_2.C with the current focus flag. populateViews
            // calls it with false for the initial look.
            e_2.C(hasFocus, partnersButton, ui.savePreferencesButton)
        }
        if (view.id == R.id.list_of_policy_link_tv) {
            e_2.C(hasFocus, policyLinkButton, ui.savePreferencesButton)
        }
        if (view.id == R.id.list_of_sdks_sg_tv) {
            e_2.C(hasFocus, sdksButton, ui.savePreferencesButton)
        }
        if (view.id == R.id.tv_sub_grp_back) {
            var fallback = "#696969"
            // Uses the same fallback rule as textColor above, for the back icon.
            if (!(ui.itemTitle.textColor as String?).isNullOrEmpty()) {
                fallback = ui.itemTitle.textColor as String
            }
            e_2.styleIconButton(hasFocus, ui.savePreferencesButton, backButton!!, fallback)
        }
    }

    override fun onKey(
        view: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // When consentOnlyMode is false, the on and off cards behave like radio buttons. A press
        // that e_2.d reports as 21 on the unchecked card writes consent (true for on, false for
        // off), flips both boxes and sets consentState to 1. A press on the card that is already
        // checked changes nothing.
        if (!consentOnlyMode) {
            if (view.id == R.id.tv_sg_card_on &&
                e_2.d(keyCode, event) == 21
            ) {
                if (!consentOnCheckBox!!.isChecked) {
                    updateConsent(true)
                    consentOnCheckBox!!.isChecked = true
                    consentOffCheckBox!!.isChecked = false
                    consentState = 1
                }
            } else if (view.id == R.id.tv_sg_card_off &&
                e_2.d(keyCode, event) == 21
            ) {
                if (!consentOffCheckBox!!.isChecked) {
                    updateConsent(false)
                    consentOnCheckBox!!.isChecked = false
                    consentOffCheckBox!!.isChecked = true
                    consentState = 1
                }
            }
            // These delegates are reassigned on every key event in this mode, followed by a
            // content-changed event so accessibility services re-read the status text.
            statusOnText!!.accessibilityDelegate =
                DetailToggleAccessibilityDelegate(
                    this,
                    1
                )
            statusOffText!!.accessibilityDelegate =
                DetailToggleAccessibilityDelegate(
                    this,
                    2
                )
            statusOnText!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            // In consent-only mode, the on card flips consentCheckBox and writes the new value at
            // once. The off card only flips legIntCheckBox, leaving the write to the change
            // listener set in onCreateView. Neither path touches consentState.
            if (view.id == R.id.tv_sg_card_on &&
                e_2.d(keyCode, event) == 21
            ) {
                val isChecked = !consentCheckBox!!.isChecked
                consentCheckBox!!.isChecked = isChecked
                updateConsent(isChecked)
            }
            else if (view.id == R.id.tv_sg_card_off &&
                e_2.d(keyCode, event) == 21
            ) {
                legIntCheckBox!!.isChecked = !legIntCheckBox!!.isChecked
            }
        }
        // Pressing the partners, policy or SDK buttons opens a child dialog and consumes the
        // event. A press on the back button reports and dismisses but falls through to the checks
        // below.
        if (view.id == R.id.list_of_partners_tv &&
            e_2.d(keyCode, event) == 21
        ) {
            showVendorList()
            return true
        } else if (view.id == R.id.list_of_policy_link_tv &&
            e_2.d(keyCode, event) == 21
        ) {
            showGroupDetailsDialog()
            return true
        } else if (view.id == R.id.tv_sub_grp_back &&
            e_2.d(keyCode, event) == 21
        ) {
            notifySubgroupChange()
        }
        // BACK is handled on key release, so a full back press from any view using this listener
        // reports and dismisses once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            notifySubgroupChange()
        }
        // Consuming DPAD_DOWN on the legal description stops focus from moving down out of it.
        if (view.id == R.id.ot_iab_legal_desc_tv &&
            event.keyCode ==
            KeyEvent.KEYCODE_DPAD_DOWN
        ) {
            return true
        }
        if (view.id == R.id.list_of_sdks_sg_tv &&
            e_2.d(keyCode, event) == 21
        ) {
            showSdkList()
            return true
        }
        // Returning false leaves all other keys to the framework's default handling, such as focus
        // movement.
        return false
    }

    /**
     * Reloads checkbox state from the SDK's local values on every resume, so changes made while a
     * child dialog was open show up. With consentOnlyMode on, the consent and legitimate-interest
     * checkboxes are refreshed; otherwise a consent value of 1 checks the on box and any other
     * value the off box.
     */
    override fun onResume() {
        super.onResume()
        // Here the legitimate-interest box counts as visible whenever legIntStatus exists.
        // populateViews also requires hasLegitInterest.
        val legIntConsent = sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId"))
        val legIntVisibility =
            if (groupJson!!.has("legIntStatus")) View.VISIBLE else View.GONE
        if (consentOnlyMode) {
            updateConsentCheckBoxes(legIntVisibility, legIntConsent)
        } else {
            val consent = sdk!!.getPurposeConsentLocal(groupJson!!.optString("groupId")) == 1
            consentOnCheckBox!!.isChecked = consent
            consentOffCheckBox!!.isChecked = !consent
        }
    }

    override fun onStart() {
        super.onStart()
        // Before the dialog exists there is no window to adjust. The window is docked to the end
        // edge at a fixed width and full height. Its background comes from
        // dialogUIProperty.backgroundColor, which must be non-null.
        val dialog = dialog ?: return
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.END
            layoutParams.width =
                resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.OTRightDialogAnimation)
            window.decorView.setBackgroundColor(
                Color.parseColor(
                    e_2.lighterColor(groupUiModel?.dialogUIProperty?.backgroundColor!!)
                )
            )
        }
    }

    /**
     * The legitimate-interest box is only written when it is visible, so a hidden box keeps its
     * old state. consentCheckBox is checked only when the SDK returns exactly 1. For example, 0 or
     * a null sdk both leave it unchecked.
     */
    fun updateConsentCheckBoxes(legIntVisibility: Int, legIntConsent: Int) {
        if (legIntVisibility == View.VISIBLE) {
            legIntCheckBox!!.isChecked = legIntConsent == 1
        }
        val consent = sdk?.getPurposeConsentLocal(groupJson!!.optString("groupId"))
        consentCheckBox!!.isChecked = consent != null && consent == 1
    }

    /**
     * Stores the choice for groupId in the SDK before anything else. When isIabPurpose is absent,
     * optBoolean gives false, so the extra y_2 call also runs for that group.
     */
    fun updateConsent(isConsent: Boolean) {
        val groupId = groupJson!!.optString("groupId")
        OTLogger.b(
            6,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        sdk!!.updatePurposeConsent(groupId, isConsent)
        if (!groupJson!!.optBoolean("isIabPurpose")) {
            y_2(
                9,
                this.requireContext()
            ).q(groupId, sdk!!, isConsent)
        }
    }

    /**
     * Both the checked state and the default state get the same color, so the tint does not change
     * when the box is toggled. Each string must parse with Color.parseColor or an
     * IllegalArgumentException is thrown.
     */
    fun applyOnStateColors(forcTextColor: String, backgroundColor: String) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.parseColor(forcTextColor),
            Color.parseColor(forcTextColor)
        )
        consentCheckBox!!.buttonTintList = ColorStateList(states, colors)
        consentOnCheckBox!!.buttonTintList = ColorStateList(states, colors)
        alwaysActiveStatus!!.setTextColor(Color.parseColor(forcTextColor))
        statusOnText!!.setTextColor(Color.parseColor(forcTextColor))
        consentOnCard!!.setBackgroundColor(Color.parseColor(backgroundColor))
        e_2.tintCompoundDrawables(statusOnText!!, forcTextColor)
    }

    /**
     * Mirrors applyOnStateColors for the off card, except that it leaves alwaysActiveStatus
     * untouched.
     */
    fun applyOffStateColors(forcTextColor: String, backgroundColor: String) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.parseColor(forcTextColor),
            Color.parseColor(forcTextColor)
        )
        legIntCheckBox!!.buttonTintList = ColorStateList(states, colors)
        consentOffCheckBox!!.buttonTintList = ColorStateList(states, colors)

        statusOffText!!.setTextColor(Color.parseColor(forcTextColor))

        consentOffCard!!.setBackgroundColor(Color.parseColor(backgroundColor))

        e_2.tintCompoundDrawables(statusOffText!!, forcTextColor)
    }

    fun notifySubgroupChange() {
        // The listener gets the values stored in the SDK, with exactly 1 counting as true, rather
        // than the checkbox states. For example, a stored consent of 0 reports hasConsent false
        // even if a box shows checked.
        val hasConsent = sdk!!.getPurposeConsentLocal(groupJson!!.optString("groupId")) == 1
        val hasLegInt =
            sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId")) == 1

        val adapter = adapterHolder!!.adapter as SubGroupAdapter
        val listener = adapter.listener as TvGroupListener

        listener.onConsentChanged(
            consentState,
            hasConsent,
            hasLegInt
        )

        // The dialog closes only after the listener has been told.
        dismiss()
    }

    fun populateViews() {
        // With no groupJson, groupSettings stays null, and the isIabPurpose!! check below throws.
        groupSettings = groupJson?.let { e_2.itemListData(it) }

        val ui = groupUiModel

        // IAB2V2 data or a non-empty category content text selects consent-only mode. For example,
        // isIab2V2 false with an empty content text gives false, which shows the on/off card pair
        // instead.
        consentOnlyMode = when {
            ui != null && ui.isIab2V2 -> true
            !((ui?.categoryUiProperty?.contentProperty as TextProperty?)?.text as String?).isNullOrEmpty() -> true
            else -> false
        }

        // Category title
        populate(
            requireContext(),
            categoryTitle!!,
            groupJson?.optString("groupName")
        )

        // Active/Inactive labels
        statusOnText!!.text = ui?.categoryUiProperty?.labelText
        statusOffText!!.text = ui?.categoryUiProperty?.inactiveText

        // Description
        legalDescText!!.visibility = View.GONE
        categoryDesc!!.visibility = View.GONE

        // Only one description stays visible. An IAB purpose with non-empty descriptionLegal shows
        // the legal text; every other case shows groupDescription, even when it is empty.
        if (groupSettings?.isIabPurpose!! &&
            !OTHelper.isNullOrEmpty(groupJson!!.optString("descriptionLegal"))
        ) {
            legalDescText!!.visibility = View.VISIBLE
            populate(
                requireContext(),
                legalDescText!!,
                groupJson?.optString("descriptionLegal")
            )
        } else {
            categoryDesc!!.visibility = View.VISIBLE
            populate(
                    requireContext(),
                    categoryDesc!!,
                    groupJson?.optString("groupDescription")
                )
        }

        // List-of-partners button
        partnersButton!!.text = linkText(ui?.categoryUiProperty?.secondaryItem)
        // Policy-link button
        policyLinkButton!!.text = linkText(ui?.categoryUiProperty?.tertiaryItem)
        // Both link cards are hidden first. The partners card is shown for IAB purposes with
        // partner link text. The policy card is shown when showPolicyLink is set and its link text
        // is non-empty; it is checked again further down.
        partnersCard!!.visibility = View.GONE
        policyLinkCard!!.visibility = View.GONE

        if (groupSettings?.isIabPurpose!! &&
            !linkText(ui?.categoryUiProperty?.secondaryItem).isNullOrEmpty()
        ) {
            partnersCard!!.visibility =
                View.VISIBLE
        }
        if (groupSettings?.showPolicyLink!! &&
            !linkText(ui?.categoryUiProperty?.tertiaryItem).isNullOrEmpty()
        ) {
            policyLinkCard!!.visibility = View.VISIBLE
        }

        // Back button
        backButton!!.visibility = View.VISIBLE

        // Vendor count
        try {
            // optString returns an empty string for a missing key, so the vendor count is hidden
            // when vendorsLinkedInfo is absent. Only JSONException is caught, so a null
            // description color fails in the cast instead.
            val vendorCount: String? = groupJson?.optString("vendorsLinkedInfo")
            if (!OTHelper.isNullOrEmpty(vendorCount)) {
                populate(
                    requireContext(),
                    vendorCountText!!,
                    vendorCount
                )
                vendorCountText!!.visibility = View.VISIBLE
                vendorCountText!!.setTextColor(
                    Color.parseColor(ui?.categoryUiProperty?.descriptionProperty?.textColor as String)
                )
            } else {
                vendorCountText!!.visibility = View.GONE
            }
        } catch (e: JSONException) {
            p_2.r(
                "json exception on vendor count calculation",
                e,
                6,
                "TVPCDetail"
            )
        }

        // Background and text colors
        val uiProperty = ui?.dialogUIProperty!!
        // The same lighterColor result used for the window in onStart becomes this layout's
        // background.
        backgroundColor = e_2.lighterColor(uiProperty.backgroundColor!!)

        val textColor =
            if ((uiProperty.itemTitle.textColor as String?)?.isNotEmpty() == true) uiProperty.itemTitle.textColor as String else "#696969"
        categoryDesc!!.setTextColor(Color.parseColor(textColor))
        categoryTitle!!.setTextColor(Color.parseColor(textColor))
        groupDetailLayout!!.setBackgroundColor(Color.parseColor(backgroundColor))
        divider!!.setBackgroundColor(Color.parseColor(textColor))
        subgroupTitle!!.setTextColor(Color.parseColor(textColor))
        legalDescText!!.setTextColor(Color.parseColor(textColor))

        // Passing false gives the link buttons the same look they get when they lose focus.
        e_2.C(false, partnersButton, uiProperty.savePreferencesButton)
        e_2.C(false, policyLinkButton, uiProperty.savePreferencesButton)
        e_2.C(false, sdksButton, uiProperty.savePreferencesButton)

        // Both cards start in their unfocused colors, matching what onFocusChange applies when
        // focus leaves them.
        applyOnStateColors(forcTextColor = textColor, backgroundColor = transparentColor)
        applyOffStateColors(forcTextColor = textColor, backgroundColor = transparentColor)

        partnersArrow!!.drawable.setTint(Color.parseColor(textColor))
        sdkArrow!!.drawable.setTint(Color.parseColor(textColor))
        policyArrow!!.drawable.setTint(Color.parseColor(textColor))

        var backButtonColor = "#696969"
        if (!(uiProperty.itemTitle.textColor as String?).isNullOrEmpty()) {
            backButtonColor = uiProperty.itemTitle.textColor as String
        }
        e_2.styleIconButton(false, uiProperty.savePreferencesButton, backButton!!, backButtonColor)

        val settings = groupSettings!!
        // The on card shows for always-active groups or when consent is shown. The off card shows
        // only for IAB purposes with legitimate interest, and consent-only mode may override it
        // below.
        consentOnCard!!.visibility = View.GONE
        consentOffCard!!.visibility = View.GONE
        if (settings.isAlwaysActive || settings.showConsent) {
            consentOnCard!!.visibility = View.VISIBLE
        }

        if (settings.isIabPurpose) {
            if (settings.showConsent) {
                consentOnCard!!.visibility = View.VISIBLE
            }
            if (settings.hasLegitInterest) {
                consentOffCard!!.visibility = View.VISIBLE
            }
        }
        // Down from the back button goes to the on card when it is visible, and otherwise to the
        // description.
        if (consentOnCard!!.visibility == View.VISIBLE) {
            backButton!!.nextFocusDownId =
                R.id.tv_sg_card_on
        } else {
            backButton!!.nextFocusDownId =
                R.id.tv_category_desc
        }
        if (settings.isIabPurpose &&
            !linkText(groupUiModel?.categoryUiProperty?.secondaryItem).isNullOrEmpty()
        ) {
            partnersCard!!.visibility =
                View.VISIBLE
        }
        // This shows the policy card whenever showPolicyLink is set, even when its link text is
        // empty.
        if (settings.showPolicyLink) {
            policyLinkCard!!.visibility = View.VISIBLE
        }
        // The SDK card needs both hasSdks and showSdkList.
        sdksCard!!.visibility =
            if (settings.hasSdks && settings.showSdkList) View.VISIBLE else View.GONE
        sdksButton!!.text = linkText(groupUiModel?.categoryUiProperty?.primaryItem)
        val currentSettings = groupSettings
        // Always-active groups get a status label instead of a choice, and only when the label
        // text is non-empty. Its color comes from the item title color, or a fixed default when
        // that color is absent.
        if (currentSettings != null && currentSettings.isAlwaysActive) {
            val dialogProperty = groupUiModel?.dialogUIProperty!!
            val alwaysActive: String? = dialogProperty.alwaysActiveLabel?.text as String?
            if (!OTHelper.isNullOrEmpty(alwaysActive)) {
                alwaysActiveStatus!!.visibility = View.VISIBLE
                alwaysActiveStatus!!.text = alwaysActive
                alwaysActiveStatus!!.setTextColor(
                    parseColorOrDefault(-7829368, dialogProperty.itemTitle.textColor as String?)
                )
            }
        } else {
            // For a group that is not always active, consent-only mode hides the paired boxes and
            // relabels the two cards. Outside that mode nothing changes here, and onResume sets
            // the paired boxes.
            currentSettings!!
            if (consentOnlyMode) {
                consentOnCheckBox!!.visibility = View.GONE
                consentOffCheckBox!!.visibility = View.GONE
                if (currentSettings.isIabPurpose) {
                    statusOnText!!.text = groupUiModel?.consentText
                } else {
                    statusOnText!!.text = (groupUiModel?.categoryUiProperty?.contentProperty as TextProperty?)?.text as String?
                }
                statusOffText!!.text = groupUiModel!!.legitInterestText
                val legIntConsent =
                    sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId"))
                // The legitimate-interest card and box appear only when the group has legitimate
                // interest and legIntStatus exists in the JSON.
                val legIntVisibility =
                    if (currentSettings.hasLegitInterest && groupJson!!.has(
                            "legIntStatus"
                        )
                    ) View.VISIBLE else View.GONE
                consentOffCard!!.visibility = legIntVisibility
                legIntCheckBox!!.visibility = legIntVisibility
                consentCheckBox!!.visibility = View.VISIBLE
                updateConsentCheckBoxes(legIntVisibility, legIntConsent)
            }
        }
        // The subgroup title stays hidden unless the adapter is built below.
        subgroupTitle!!.visibility = View.GONE
        divider!!.visibility = partnersCard!!.visibility
        divider!!.visibility = policyLinkCard!!.visibility
        // Either branch sets divider last. With children it matches consentOffCard; otherwise it
        // is hidden. If children exists but is not an array, optJSONArray returns null and
        // requireNonNull throws.
        if (!adapterInitialized &&
            groupJson?.has("children") == true
        ) {
            val children =
                groupJson!!.optJSONArray("children")
            Objects.requireNonNull(children)
            childAdapter =
                SubGroupAdapter(
                    children,
                    requireContext(),
                    sdk!!,
                    this,
                    groupUiModel!!
                )
            subgroupList!!.adapter = childAdapter
            subgroupTitle!!.text = groupUiModel?.categoryUiProperty?.headerText
            subgroupTitle!!.visibility = View.VISIBLE
            divider!!.visibility = consentOffCard!!.visibility
        } else {
            divider!!.visibility = View.GONE
        }
    }

    fun showGroupDetailsDialog() {
        // The shared tag prevents a second details dialog from opening while one is already added.
        val fragmentManager: FragmentManager = this.childFragmentManager
        val frag = fragmentManager.findFragmentByTag("right_docked_dialog")
        if (frag != null && frag.isAdded) return
        // With no groupJson, no fragment is created and nothing is shown.
        val illustrationFragment = groupJson?.let {
            TvIllustrationDetailFragment().apply {
                arguments = Bundle().apply { putString( "TVIllustration" , "GroupDetails") }
                // r only runs when an illustration was already set before this assignment.
                val hadIllustration = v != null
                v = it
                if (hadIllustration) {
                    r()
                }
            }
        }

        // pcDataUtils is set after construction but before show, so it is available when the child
        // dialog builds its view.
        illustrationFragment?.pcDataUtils = groupUiModel
        illustrationFragment?.show(fragmentManager, "right_docked_dialog")
    }

    fun showSdkList() {
        // optString never returns null, so the list always holds exactly one entry: the groupId,
        // or an empty string when the key is missing.
        val purposeIds = ArrayList<Any>()
        groupJson?.optString("groupId")?.let { purposeIds.add(it) }
        val oneTrustSdk = sdk
        val fragment =
            oneTrustSdk?.let {
                SdkListFragment().apply {
                    arguments = Bundle().apply { putString( "TV_PC_CONTENT" , "OT_SDK_LIST") }
                    listener = null
                    purposeList = purposeIds
                    this.oneTrustSdk = it
                    uiEventListener = null
                }
            }
        // pcProperty is set on SdkListFragment itself, not on the instance. It is therefore
        // updated even when sdk is null and nothing is shown.
        SdkListFragment.pcProperty = groupUiModel?.dialogUIProperty
        fragment?.show(childFragmentManager, "OT_SDK_LIST")
    }

    fun showVendorList() {
        // Maps the group's id to its type. If groupJson is null the map stays empty, but the list
        // is still shown whenever sdk is non-null.
        val groupTypes = HashMap<String, Any>()
        groupJson?.optString("groupId")?.let { groupId ->
            groupJson?.optString("type")?.let { type ->
                groupTypes[groupId] = type
            }
        }
        val oneTrustSdk = sdk
        val fragment =
            oneTrustSdk?.let {
                // The vendor list opens already filtered to this group's mapping, with list type
                // "iab". Both callbacks are null.
                VendorListTVFragment().apply {
                    arguments = Bundle().apply { putString( "TV_PC_CONTENT" , "OT_VENDOR_LIST") }
                    eventHandler = null
                    callback = null
                    otPublishersSDK = it
                    vendorUtils = it.otVendorUtils
                    isFilterApplied = true
                    vendorsByPurpose = groupTypes
                    vendorListType = "iab"
                }
            }
        fragment?.show(childFragmentManager, "OT_VENDOR_LIST")
    }

    /**
     * Handles the off side. In consent-only mode it only flips legIntCheckBox and leaves
     * consentState alone. Otherwise it selects the off card exactly as onKey does, doing nothing
     * if that card is already checked.
     */
    fun onConsentToggle() {
        if (consentOnlyMode) {
            legIntCheckBox?.let {
                it.isChecked = !it.isChecked
            }
        } else {
            val offCheckBox = consentOffCheckBox
            if (offCheckBox != null && !offCheckBox.isChecked) {
                updateConsent(false)
                consentOnCheckBox?.isChecked = false
                offCheckBox.isChecked = true
                consentState = 1
            }
        }
    }

    /**
     * Handles the on side. In consent-only mode it always flips and writes consent, then turns
     * consentState 0 or 1 into 1 and 2 or 3 into 3. Otherwise it selects the on card as onKey
     * does.
     */
    fun onSelectionToggle() {
        if (consentOnlyMode) {
            val isChecked = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = isChecked
            updateConsent(isChecked)
            consentState = if (consentState > 1) 3 else 1
        } else {
            val onCheckBox = consentOnCheckBox
            if (onCheckBox != null && !onCheckBox.isChecked) {
                updateConsent(true)
                onCheckBox.isChecked = true
                consentOffCheckBox?.isChecked = false
                consentState = 1
            }
        }
    }

    /**
     * This TvGroupListener callback does nothing in this class.
     */
    override fun onGroupSelected(position: Int) {
        // no-op
    }

    override fun onAllGroupsCleared() {
        // no-op
    }

    /**
     * This fragment reports changes through notifySubgroupChange but ignores changes reported to
     * it.
     */
    override fun onConsentChanged(
        state: Int,
        hasConsent: Boolean,
        hasLegInt: Boolean,
    ) {
        // no-op
    }

    /** The text of a link of the group's details. */
    private fun linkText(link: Any?): String? = ((link as LinkProperty?)?.textProperty as TextProperty?)?.text as String?
}
