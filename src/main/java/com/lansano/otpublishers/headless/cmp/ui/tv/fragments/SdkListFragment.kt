/*
 * Shows a TV dialog that lists SDKs next to a detail pane, with alphabet and purpose filters and
 * buttons to accept all, reject all, confirm or close. onCreateView reads the saved UI JSON and
 * the vendor data (from the active profile's preferences when multi-profile is on) and binds and
 * styles the views from the shared companion pcProperty. It then builds SdkListAdapter over
 * purposeList and opens the first listed SDK in the detail pane. Key presses and focus changes on
 * every button go to this fragment's own onKey and onFocusChange, which branch on the view id.
 * Filter changes, from the alphabet toggles or from VendorFilterFragment2 through updatePurposes,
 * update the adapter's lists, refresh it and reopen the first entry, or add a "no results" row
 * when nothing matches.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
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
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.SdkUtils
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SdkListAdapter
import org.json.JSONException
import org.json.JSONObject
import se.sfbio.mobile.android.R
import java.util.ArrayList
import android.view.View.OnFocusChangeListener
import android.view.View.OnKeyListener
import android.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.helpers.accessibility.OtSdkHelper
import colors.parseColorOrDefault
import consent.util.ConsentUtils
import dialogs.BaseDialogFragment
import preferencecenter.PcUiProperty
import uidata.UIJsonUtils

/**
 * Acts as key and focus listener for all its own buttons, so one onKey and one onFocusChange
 * branch on view id instead of one listener per button.
 */
class SdkListFragment : BaseDialogFragment(), OnKeyListener,
    OnFocusChangeListener {

    lateinit var btnSdkListAccept: Button
    lateinit var btnSdkListReject: Button
    lateinit var btnSdkListConfirm: Button
    lateinit var sdkList: RecyclerView
    lateinit var sdkMainLyt: RelativeLayout
    lateinit var pcButtonLyt: LinearLayout
    lateinit var sdkListBack: ImageButton
    /**
     * Stays null when onCreateView has no host activity or pcProperty is unset, and every use is
     * null-safe, so the list is then left empty.
     */
    @JvmField var sdkListAdapter: SdkListAdapter? = null
    /**
     * Holds the most recent detail fragment from showSdkDetail; each call replaces it, and onKey
     * asks it to restore focus while details are showing.
     */
    @JvmField var sdkDetailFragment: SdkDetailFragment? = null
    /**
     * Holds the purposes chosen in the vendor filter; when empty, confirm and back fall back to
     * the data store's list, and the filter icon counts as inactive.
     */
    var purposeList: ArrayList<Any>  = ArrayList()
    lateinit var sdkListTitle: TextView

    var uiData: PcUiProperty? = null
    /**
     * Read in onKey: when true, the value-24 key on an action button sends focus back into the
     * detail fragment instead of refreshing the list.
     */
    @JvmField var detailsShowing = false

    /**
     * When set, sendEvent hands it the numeric event code; when null the event is saved and the
     * dialog dismissed directly.
     */
    var listener: TvMainFragment? = null

    @JvmField var oneTrustSdk: OTPublishersHeadlessSDK? = null
    @JvmField var uiEventListener: UIEventListener? = null
    var hostActivity: FragmentActivity? = null

    lateinit var filterAlphabetAF: Button
    lateinit var filterAlphabetGL: Button
    lateinit var filterAlphabetMR: Button
    lateinit var filterAlphabetSZ: Button
    lateinit var sdkListFilter: ImageButton

    lateinit var btnClose: Button
    lateinit var sdkCloseIcon: ImageButton
    lateinit var sdkCloseIconLabel: TextView

    /**
     * Keys ("A_F", "G_L", "M_R", "S_Z") of the alphabet buttons that are switched on, in the order
     * they were switched on; the same list instance is handed to the adapter's f field.
     */
    var selectedFilters: ArrayList<String>? = null
    /**
     * Last alphabet key switched on, falling back to "A_F" when none remain; toggleAlphabetFilter
     * keeps it pointing at an entry of selectedFilters where one exists.
     */
    @JvmField var currentAlphabetFilter: String? = null
    lateinit var buttonDivider: View
    /**
     * The four redirector views stay in their layout state unless accessibility is on, and each
     * forwards focus through FocusForwardingListener with its own mode number (0 to 3).
     */
    lateinit var focusRedirectorViewForRVItems: View
    lateinit var filterFocusRedirectorView: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var leftFocusRedirectorViewForDetailsPage: View

    /**
     * Static and shared by all instances; it must be set before the view is created, because
     * styling, the adapter and the close controls read it there, and it is copied on to
     * SdkDetailFragment and VendorFilterFragment2.
     */
    companion object {
        @JvmField
        var pcProperty: DialogUIProperty? = null
    }

    /**
     * Runs before onCreateView, so the filter state is always an empty list with "A_F" as the
     * current key when views are first built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = getActivity()
        selectedFilters = java.util.ArrayList<String>()
        currentAlphabetFilter = "A_F"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an attached activity the layout is returned bare: no views are bound, styled or
        // given an adapter.
        val context: Context = hostActivity
            ?: return inflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)

        // Inflates through an AppCompat light theme wrapper when SdkUtils says the context needs
        // one, so the layout's widgets resolve their attributes against that theme.
        val optionsView = if (SdkUtils.needsAppCompatTheme(context)) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar))
                .inflate(R.layout.ot_sdk_list_tvfragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)
        }

        // With no saved UI JSON uiData stays null, so the title is null and the filter-icon
        // visibility from vendor data is never applied.
        val uiJson = UIJsonUtils.getSavedUIJson(context)
        val uiProperty = if (uiJson != null) {
            CmpUiParser(22, 0, context).parsePcUi(uiJson)
        } else {
            null
        }

        // Use the active profile's preferences when multi-profile is enabled
        var sharedPreferences: SharedPreferences? = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            0
        )
        // Picks the preferences to read vendor data from. With useCmpDefaultUser and the
        // multi-profile flag set in the CMP default store, the profile store comes from
        // Preferences.a with mode 0. Otherwise the flag is checked in the CMP or OTT default
        // store, and if set, mode 1 is used. If neither applies, the default-user preferences
        // opened above are used.
        var cmpProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        var multiProfileEnabled = false
        if (ConsentUtils.useCmpDefaultUser && p_2.v(
                false,
                com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER").b(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // Reads the active profile id from the default-user preferences in both branches.
            val activeProfileId = sharedPreferences!!.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
            cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                context, sharedPreferences, activeProfileId, 0
            )
            multiProfileEnabled = true
        } else {
            val defaultUserPreferences = (if (ConsentUtils.useCmpDefaultUser) {
                com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
            } else {
                com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")
            }).b()
            if (p_2.v(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences!!.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    context, sharedPreferences, activeProfileId, 1
                )
                multiProfileEnabled = true
            }
        }
        // Only replaces the default preferences when a multi-profile branch above ran; the CMP
        // case takes priority when both flags could apply.
        if (ConsentUtils.useCmpDefaultUser && multiProfileEnabled) {
            sharedPreferences = cmpProfilePreferences
        } else if (multiProfileEnabled) {
            sharedPreferences = profilePreferences
        }

        // Missing vendor data defaults to "{}"; empty or unparsable text gives an empty
        // JSONObject, with a logged error for the unparsable case, so lookups below return null.
        val vendorDataString = sharedPreferences!!.getString("OT_CMP_VENDOR_DATA", "{}")

        val vendorDataJson = if (vendorDataString.isNullOrEmpty()) JSONObject() else {
            try {
                JSONObject(vendorDataString)
            } catch (e: Exception) {
                OTLogger.b(6, "OTCMP", "Error parsing Vendor json")
                JSONObject()
            }
        }

        val vendorListUIData = vendorDataJson.optJSONObject("vendorListUIData")
        // Null when vendorListUIData or its "general" object is absent. If "general" exists
        // without the key, optBoolean returns false and the icon is hidden.
        val showFilterIcon = vendorListUIData?.optJSONObject("general")?.optBoolean("showFilterIcon")

        // Only an explicit false hides the filter. For example, a missing "general" object gives
        // null, so the filter stays VISIBLE. The result is written into the parsed FilterProperty,
        // which the check after the adapter is built reads back.
        val showFilter = if (showFilterIcon == false) View.GONE else View.VISIBLE

        (uiProperty?.auxiliaryItem as FilterProperty?)?.let { it.visibility = showFilter }

        uiData = uiProperty

        sdkList = optionsView.findViewById(R.id.tv_sdk_list)
        // Fixed size lets RecyclerView skip re-measuring itself when items change; the list's own
        // dimensions come from the layout.
        sdkList.setHasFixedSize(true)
        sdkList.layoutManager = LinearLayoutManager(getActivity())

        sdkMainLyt = optionsView.findViewById(R.id.tv_sdk_main_lyt)
        pcButtonLyt = optionsView.findViewById(R.id.tv_btn_sdk_layout)

        sdkListBack = optionsView.findViewById(R.id.ot_sdk_back)
        sdkListTitle = optionsView.findViewById(R.id.tv_sdk_title)

        btnSdkListConfirm = optionsView.findViewById(R.id.tv_btn_sdk_confirm)
        btnSdkListAccept = optionsView.findViewById(R.id.tv_btn_sdk_accept)
        btnSdkListReject = optionsView.findViewById(R.id.tv_btn_sdk_reject)

        sdkListFilter = optionsView.findViewById(R.id.ot_sdk_tv_filter)
        filterAlphabetAF = optionsView.findViewById(R.id.ot_tv_alphabet_a_f_sdk)
        filterAlphabetGL = optionsView.findViewById(R.id.ot_tv_alphabet_g_l_sdk)
        filterAlphabetMR = optionsView.findViewById(R.id.ot_tv_alphabet_m_r_sdk)
        filterAlphabetSZ = optionsView.findViewById(R.id.ot_tv_alphabet_s_z_sdk)

        buttonDivider = optionsView.findViewById(R.id.ot_sdk_button_div)
        btnClose = optionsView.findViewById(R.id.ot_tv_sdk_close_button)
        sdkCloseIcon = optionsView.findViewById(R.id.ot_tv_sdk_close)
        sdkCloseIconLabel = optionsView.findViewById(R.id.ot_tv_close_icon_text)

        focusRedirectorViewForRVItems =
            optionsView.findViewById(R.id.sdk_list_focus_redirector)

        rightFocusRedirectorViewForDetailsPage =
            optionsView.findViewById(R.id.sdk_list_accessibility_focus_bridge_right)

        leftFocusRedirectorViewForDetailsPage =
            optionsView.findViewById(R.id.sdk_list_accessibility_focus_bridge_left)

        filterFocusRedirectorView =
            optionsView.findViewById(R.id.sdk_list_filter_accessibility_focus_bridge)

        val ctx = hostActivity

        // With accessibility on, the redirector views are shown and left moves from the three
        // action buttons land on the right bridge view, whose listener forwards focus on.
        if (ctx != null && OtSdkHelper.isAccessibilityEnabled(ctx)) {
            focusRedirectorViewForRVItems.visibility = View.VISIBLE
            rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            filterFocusRedirectorView.visibility = View.VISIBLE

            btnSdkListConfirm.nextFocusLeftId = R.id.sdk_list_accessibility_focus_bridge_right
            btnSdkListAccept.nextFocusLeftId = R.id.sdk_list_accessibility_focus_bridge_right
            btnSdkListReject.nextFocusLeftId = R.id.sdk_list_accessibility_focus_bridge_right
        }

        // Registers this fragment for every focusable control except the focus redirectors, which
        // use FocusForwardingListener below.
        sdkListBack.setOnKeyListener(this)
        btnSdkListReject.setOnKeyListener(this)
        btnSdkListAccept.setOnKeyListener(this)
        btnSdkListConfirm.setOnKeyListener(this)
        sdkListFilter.setOnKeyListener(this)
        filterAlphabetAF.setOnKeyListener(this)
        filterAlphabetGL.setOnKeyListener(this)
        filterAlphabetMR.setOnKeyListener(this)
        filterAlphabetSZ.setOnKeyListener(this)
        sdkListBack.onFocusChangeListener = this
        btnSdkListReject.onFocusChangeListener = this
        btnSdkListAccept.onFocusChangeListener = this
        btnSdkListConfirm.onFocusChangeListener = this
        sdkListFilter.onFocusChangeListener = this
        filterAlphabetAF.onFocusChangeListener = this
        filterAlphabetGL.onFocusChangeListener = this
        filterAlphabetMR.onFocusChangeListener = this
        filterAlphabetSZ.onFocusChangeListener = this
        btnClose.onFocusChangeListener = this
        btnClose.setOnKeyListener(this)
        sdkCloseIcon.setOnKeyListener(this)
        sdkCloseIcon.onFocusChangeListener = this

        focusRedirectorViewForRVItems.onFocusChangeListener =
            FocusForwardingListener(this, 0)
        rightFocusRedirectorViewForDetailsPage.onFocusChangeListener =
            FocusForwardingListener(this, 1)
        leftFocusRedirectorViewForDetailsPage.onFocusChangeListener =
            FocusForwardingListener(this, 2)
        filterFocusRedirectorView.onFocusChangeListener =
            FocusForwardingListener(this, 3)

        // The cast means a non-String background value throws ClassCastException; null falls back
        // to black below.
        val sdkBgColor = uiData?.backgroundColor as String?

        val ui = pcProperty

        val headerTextColor = ui?.summaryTitle?.textColor as String?

        if (ui != null) {

            // Styling below runs only when pcProperty is set; without it the buttons keep the
            // layout's look and the icons stay unstyled.
            val confirmProp = ui.savePreferencesButton
            val confirmBgColor = confirmProp.backgroundColor
            val confirmTextColor = confirmProp.textColor

            e_2.styleButton(confirmProp, btnSdkListConfirm)
            e_2.styleButton(ui.acceptAllButton, btnSdkListAccept)
            e_2.styleButton(ui.rejectAllButton, btnSdkListReject)

            // The filter buttons take their colours from the save-preferences button and its
            // menuProperty, the same property used for confirm.
            val filterButtonProp = ui.savePreferencesButton
            val btnProp = ui.menuProperty

            // With a custom style, the buttons go through e_2.s. The alphabet buttons start
            // inactive, which matches the empty selectedFilters from onCreate. The filter icon's
            // active flag comes from purposeList.
            if (!filterButtonProp.customStyle.isNullOrEmpty()) {

                e_2.s(false, filterAlphabetAF, false, filterButtonProp, btnProp)
                e_2.s(false, filterAlphabetGL, false, filterButtonProp, btnProp)
                e_2.s(false, filterAlphabetMR, false, filterButtonProp, btnProp)
                e_2.s(false, filterAlphabetSZ, false, filterButtonProp, btnProp)
                e_2.s(false, sdkListFilter, isFilterActive(sdkListFilter), filterButtonProp, btnProp)

            } else {

                // Without a custom style, the confirm button's colours tint the buttons.
                // applyButtonColors does nothing unless both colours are non-null, and it re-tints
                // the filter icon with menu colours when purposes are selected.
                applyButtonColors(confirmBgColor, confirmTextColor, filterAlphabetAF, ui)
                applyButtonColors(confirmBgColor, confirmTextColor, filterAlphabetGL, ui)
                applyButtonColors(confirmBgColor, confirmTextColor, filterAlphabetMR, ui)
                applyButtonColors(confirmBgColor, confirmTextColor, filterAlphabetSZ, ui)
                applyButtonColors(confirmBgColor, confirmTextColor, sdkListFilter, ui)
            }

            // Both icon buttons start in their unfocused style, coloured with the header text
            // colour.
            e_2.styleIconButton(false, confirmProp, sdkListBack, headerTextColor)
            e_2.styleIconButton(false, confirmProp, sdkCloseIcon, headerTextColor)
        }

        // Null when pcProperty or its back button is absent, which leaves the back button without
        // a description.
        sdkListBack.contentDescription = pcProperty?.backButton?.voiceOverText

        // The main and button layouts share uiData's background colour, with black when it is
        // missing or unparsable.
        sdkMainLyt.setBackgroundColor(
            parseColorOrDefault(
                Color.BLACK,
                sdkBgColor
            )
        )

        pcButtonLyt.setBackgroundColor(
            parseColorOrDefault(
                Color.BLACK,
                sdkBgColor
            )
        )

        // Without its own menu colour the list takes the screen's background.
        sdkList.setBackgroundColor(
            parseColorOrDefault(
                Color.BLACK,
                pcProperty?.menuProperty?.color ?: pcProperty?.backgroundColor
            )
        )

        // Title, divider and close label share the summary title's text colour, defaulting to
        // gray.
        sdkListTitle.setTextColor(
            parseColorOrDefault(Color.GRAY, headerTextColor)
        )

        buttonDivider.setBackgroundColor(
            parseColorOrDefault(Color.GRAY, headerTextColor)
        )

        val closeBtnProps = pcProperty?.closeButton

        // Without close properties the icon and its label are hidden; otherwise both follow the
        // icon property's visibility.
        sdkCloseIcon.visibility = if (closeBtnProps != null) closeBtnProps.iconProperty.visibility else View.GONE
        sdkCloseIconLabel.visibility = sdkCloseIcon.visibility

        val closeIconLabelText = if (closeBtnProps != null) closeBtnProps.iconProperty.voiceOverText else null

        // The description and label text are set only for a visible icon with non-empty voice-over
        // text, so a hidden icon keeps the layout's label.
        if (sdkCloseIcon.visibility == View.VISIBLE &&
            !closeIconLabelText.isNullOrEmpty()
        ) {

            sdkCloseIcon.contentDescription = closeIconLabelText

            sdkCloseIconLabel.text = closeIconLabelText
        }

        sdkCloseIconLabel.setTextColor(
            parseColorOrDefault(Color.GRAY, headerTextColor)
        )

        val closeBtnText = closeBtnProps?.textButton?.text

        // The text close button is shown only with non-empty text; otherwise it keeps the layout's
        // visibility. With showAsLink it is drawn as a link over the screen background, otherwise
        // styled as a normal button.
        if (!SdkUtils.isNullOrEmpty(closeBtnText)) {

            btnClose.text = closeBtnText
            btnClose.visibility = View.VISIBLE

            if (closeBtnProps != null && closeBtnProps.showAsLink) {

                e_2.showAsLink(btnClose, closeBtnProps.textButton?.textColor, sdkBgColor)

            } else if (closeBtnProps != null) {

                closeBtnProps.textButton?.let {
                    e_2.styleButton(it, btnClose)
                }
            }
        }

        sdkListTitle.visibility = View.VISIBLE

        sdkListTitle.text = uiData?.labelText

        // Points up-navigation at the back button itself, so pressing up there keeps focus in
        // place.
        sdkListBack.nextFocusUpId = R.id.ot_sdk_back

        val ctx1 = hostActivity
        val pc = pcProperty

        // Needs both an activity and pcProperty; the adapter shares purposeList by reference, so
        // later in-place changes to it are seen there.
        sdkListAdapter = if (ctx1 != null && pc != null) {
            SdkListAdapter(ctx1, this, purposeList, pc)
        } else {
            null
        }

        // The adapter's current list, read once here; its first entry, cast to JSONObject, opens
        // the detail pane below.
        val adapter = sdkListAdapter?.c()

        sdkList.adapter = sdkListAdapter

        // Hides the filter icon only when parsed UI exists and carries GONE. For example, with no
        // saved UI JSON the icon is shown even if vendor data set showFilterIcon to false.
        val filterUi = uiData?.auxiliaryItem as FilterProperty?

        if (filterUi != null && View.GONE == filterUi.visibility) {
            sdkListFilter.visibility = View.GONE
        } else {
            sdkListFilter.visibility = View.VISIBLE
        }

        // An empty or missing list leaves the detail container empty.
        if (!adapter.isNullOrEmpty()) {
            showSdkDetail(adapter[0] as JSONObject)
        }

        return optionsView
    }

    /**
     * Each branch checks the view id and the value e_2.d returns for the key. Value 21 triggers
     * the action, and value 24 on an action button moves focus. It returns true only for the
     * value-24 branch and the two close branches; everything else returns false so the key also
     * reaches default handling.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {

        // Back stores the purpose choices and dismisses through onBackAction, without returning
        // early.
        if ((view.id == R.id.ot_sdk_back) && (e_2.d(keyCode, keyEvent) == 21)) {
            onBackAction()
        }

        if ((view.id == R.id.tv_btn_sdk_confirm) && (e_2.d(keyCode, keyEvent) == 21)) {

            // Uses the filter's purpose list when it has entries, otherwise the list from the data
            // store, and passes it with the SDK to y_2(9, ...).r. Nothing happens there when
            // oneTrustSdk is null.
            val updatedList = purposeList.takeIf { it.isNotEmpty() }
                ?: com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2.a().b(hostActivity)

            oneTrustSdk?.let {
                com.google.firebase.messaging.y_2(9, requireContext()).r(updatedList, it)
            }

            // After confirm, the event goes to the main fragment or is saved and dismissed; the
            // branch does not return, so later checks still run and the method ends with false.
            sendEvent(43, "SDKList - Confirm")
        }

        if (((view.id == R.id.tv_btn_sdk_accept) || (view.id == R.id.tv_btn_sdk_reject)
                    || (view.id == R.id.tv_btn_sdk_confirm)) && (e_2.d(keyCode, keyEvent) == 24)
        ) {
            // While details show, focus goes back into the detail fragment; otherwise the list is
            // redrawn, which lets focus land on a list row again.
            if (detailsShowing) {
                sdkDetailFragment?.restoreFocus()
            } else {
                sdkListAdapter?.notifyDataSetChanged()
            }
            return true
        }

        if ((view.id == R.id.tv_btn_sdk_accept) && (e_2.d(keyCode, keyEvent) == 21)) {
            // Accept and reject only send their event codes (41 and 42) to sendEvent.
            sendEvent(41, "SDKList - Allow All")
        }

        if ((view.id == R.id.tv_btn_sdk_reject) && (e_2.d(keyCode, keyEvent) == 21)) {
            sendEvent(42, "SDKList - Reject All")
        }

        // Each alphabet button passes its own key, so its toggled state and selectedFilters stay
        // in step.
        if ((view.id == R.id.ot_sdk_tv_filter) && (e_2.d(keyCode, keyEvent) == 21)) {
            openVendorFilter()
        }

        if ((view.id == R.id.ot_tv_alphabet_a_f_sdk) && (e_2.d(keyCode, keyEvent) == 21)) {
            toggleAlphabetFilter(filterAlphabetAF, "A_F")
        }

        if ((view.id == R.id.ot_tv_alphabet_g_l_sdk) && (e_2.d(keyCode, keyEvent) == 21)) {
            toggleAlphabetFilter(filterAlphabetGL, "G_L")
        }

        if ((view.id == R.id.ot_tv_alphabet_m_r_sdk) && (e_2.d(keyCode, keyEvent) == 21)) {
            toggleAlphabetFilter(filterAlphabetMR, "M_R")
        }

        if ((view.id == R.id.ot_tv_alphabet_s_z_sdk) && (e_2.d(
                keyCode, keyEvent
            ) == 21)
        ) {
            toggleAlphabetFilter(filterAlphabetSZ, "S_Z")
        }

        if ((view.id == R.id.ot_tv_sdk_close_button) && (e_2.d(
                keyCode, keyEvent
            ) == 21)
        ) {

            // The text close button and the close icon both save and dismiss directly, each with
            // its own event name, and consume the key.
            e_2.saveAndDismiss(
                getActivity(),
                oneTrustSdk,
                uiEventListener,
                "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING",
                TVDataStore.getInstance()
            )

            return true
        }

        if ((view.id == R.id.ot_tv_sdk_close) && (e_2.d(keyCode, keyEvent) == 21)) {

            e_2.saveAndDismiss(
                getActivity(),
                oneTrustSdk,
                uiEventListener,
                "SDK_LIST_CLOSE",
                TVDataStore.getInstance()
            )

            return true
        }

        return false
    }

    /** Leaves the SDK list: its choices are carried to the purposes first. */
    fun onBackAction() {
        // Same fallback as confirm: an empty filter list is replaced by the data store's purposes
        // before they are passed to y_2.
        val updatedList = purposeList.takeIf { it.isNotEmpty() }
            ?: com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2.a().b(hostActivity)

        oneTrustSdk?.let {
            com.google.firebase.messaging.y_2(9, requireContext()).r(updatedList, it)
        }

        // Removes the back button from accessibility before dismissing, so screen readers stop
        // reporting it while the dialog closes.
        sdkListBack.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        dismiss()
    }

    /**
     * Shows VendorFilterFragment2 as a child of this dialog and hands it the same purposeList
     * instance and a reference to this fragment. Its static UI properties are set before show, so
     * they are in place when it builds its views.
     */
    fun openVendorFilter() {
        val filterFragment = VendorFilterFragment2()
        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_SDK_FILTER")
        filterFragment.arguments = bundle
        filterFragment.filterList = purposeList
        filterFragment.sdkListFragment = this
        VendorFilterFragment2.dialogUiProperty = pcProperty
        VendorFilterFragment2.pcUiProperty = uiData
        filterFragment.show(childFragmentManager, "OT_VENDOR_FILTER")
    }

    /**
     * Only the numeric code reaches the listener; eventName is used only when there is no listener
     * and the event is saved and the dialog dismissed here.
     */
    fun sendEvent(eventKCode: Int, eventName: String) {
        val listener = this.listener
        if (listener != null) {
            listener.onAction(eventKCode)
        } else {
            e_2.saveAndDismiss(
                getActivity(),
                oneTrustSdk,
                uiEventListener,
                eventName,
                TVDataStore.getInstance()
            )
        }
    }

    /**
     * Value 24 redraws the list and value 22 moves focus to confirm; any other value is ignored.
     */
    fun handleAction(action: Int) {
        if (action == 24) {
            sdkListAdapter?.notifyDataSetChanged()
        }
        if (action == 22) {
            btnSdkListConfirm.requestFocus()
        }
    }

    /**
     * Runs every start: the window fills the screen, anchored at the end edge with the right-side
     * animation.
     */
    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return

        dialog.window?.let {
            val windowParams = it.attributes
            // Set the layout style / size
            windowParams.gravity = Gravity.END
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = windowParams
            it.setWindowAnimations(R.style.OTRightDialogAnimation)

            val backgroundColor = pcProperty?.backgroundColor
            // The decor view gets a lighter form of the background, with black if that cannot be
            // parsed.
            if (backgroundColor != null) {
                // The window background is only overridden when pcProperty.backgroundColor is set.
                it.decorView.setBackgroundColor(parseColorOrDefault(Color.BLACK, e_2.lighterColor(backgroundColor)))
            }
        }
    }

    /**
     * Adds a show listener and a dialog key listener to the dialog built by the base class; each
     * takes this fragment and its own mode number.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogOnShowListener(this, 1))
        dialog.setOnKeyListener(BackKeyListener(this, 29))
        return dialog
    }

    /**
     * Everything in the let block needs the save-preferences button: without it no button restyles
     * on focus except the text close button.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Action buttons restyle through e_2.C and the filter buttons through updateFocusStyle.
        // The back and close icons use the same confirm property and the header text colour as in
        // onCreateView.
        pcProperty?.savePreferencesButton?.let { confirmProp ->

            if (v.id == R.id.tv_btn_sdk_confirm) {
                e_2.C(hasFocus, btnSdkListConfirm, confirmProp)
            }

            if (v.id == R.id.tv_btn_sdk_reject) {
                e_2.C(hasFocus, btnSdkListReject, confirmProp)
            }

            if (v.id == R.id.tv_btn_sdk_accept) {
                e_2.C(hasFocus, btnSdkListAccept, confirmProp)
            }

            if (v.id == R.id.ot_tv_alphabet_a_f_sdk) {
                updateFocusStyle(hasFocus, filterAlphabetAF, confirmProp)
            }

            if (v.id == R.id.ot_tv_alphabet_g_l_sdk) {
                updateFocusStyle(hasFocus, filterAlphabetGL, confirmProp)
            }

            if (v.id == R.id.ot_tv_alphabet_m_r_sdk) {
                updateFocusStyle(hasFocus, filterAlphabetMR, confirmProp)
            }

            if (v.id == R.id.ot_tv_alphabet_s_z_sdk) {
                updateFocusStyle(hasFocus, filterAlphabetSZ, confirmProp)
            }

            if (v.id == R.id.ot_sdk_tv_filter) {
                updateFocusStyle(hasFocus, sdkListFilter, confirmProp)
            }

            if (v.id == R.id.ot_sdk_back) {
                e_2.styleIconButton(
                    hasFocus,
                    confirmProp,
                    sdkListBack,
                    pcProperty?.summaryTitle?.textColor as String?
                )
            }

            if (v.id == R.id.ot_tv_sdk_close) {
                e_2.styleIconButton(
                    hasFocus,
                    confirmProp,
                    sdkCloseIcon,
                    pcProperty?.summaryTitle?.textColor as String?
                )
            }
        }

        // When the close properties show as a link, e_2.styleLinkButton handles focus styling and the generic path
        // is skipped. Otherwise e_2.C runs, even if the close properties are absent.
        if (v.id == R.id.ot_tv_sdk_close_button) {
            // closeButton may be null here and is then passed to e_2.C as null.
            val properties = pcProperty
            val closeButton = properties?.closeButton?.textButton

            if (properties != null) {
                val closeButtonProperty = properties.closeButton
                if (closeButtonProperty != null && closeButtonProperty.showAsLink) {
                    if (closeButton != null) {
                        e_2.styleLinkButton(hasFocus, btnClose, closeButton, closeButton.textColor, pcProperty?.backgroundColor)
                    }
                    return
                }
            }
            e_2.C(hasFocus, btnClose, closeButton)
        }
    }

    /**
     * First refreshes the spoken label when accessibility is on, then picks colours. Focused, with
     * a custom style, goes through e_2.s and returns; focused otherwise needs both focus colours.
     * Unfocused uses the menu's active colours when the filter is active, otherwise the button's
     * own colours.
     */
    fun updateFocusStyle(
        isHovered: Boolean,
        view: View,
        button: ButtonProperty
    ) {
        val ctx = hostActivity

        if (ctx != null && OtSdkHelper.isAccessibilityEnabled(ctx)) {

            if (view is Button) {

                // Alphabet buttons are labelled from the alphabetic filter label, the button text,
                // focus and selected state; "Selected" is used when no selected label is
                // configured.
                view.contentDescription = OtSdkHelper.buildAccessibleButtonLabel(
                    pcProperty?.alphabeticFilterAriaLabel ?: "",
                    view.text.toString(),
                    true,
                    isHovered,
                    isFilterActive(view),
                    pcProperty?.selectedAriaLabel ?: "Selected"
                )

            } else if (view is ImageButton) {

                // The filter icon's label uses the filter label and its own active state from
                // purposeList.
                view.contentDescription = OtSdkHelper.composeAriaLabel(
                    pcProperty?.filterAriaLabel ?: "",
                    true,
                    isHovered,
                    isFilterActive(sdkListFilter),
                    pcProperty?.selectedAriaLabel ?: "Selected"
                )
            }
        }

        if (isHovered) {

            if (!SdkUtils.isNullOrEmpty(button.customStyle)) {

                e_2.s(true, view, false, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)
                return

            }

            // Focus colours apply only when both are set; otherwise a focused button keeps its
            // current colours. Color.parseColor throws IllegalArgumentException on a malformed
            // colour string.
            if (!SdkUtils.isNullOrEmpty(button.focusColor) && !SdkUtils.isNullOrEmpty(button.focusTextColor)) {

                view.background?.setTint(Color.parseColor(button.focusColor))

                if (view is Button) {
                    view.setTextColor(Color.parseColor(button.focusTextColor))
                } else if (view is ImageButton) {
                    view.imageTintList = ColorStateList.valueOf(Color.parseColor(button.focusTextColor))
                }
            }

        } else {

            // Unfocused and active: without a custom style, the menu's active colours are used,
            // green background and gray text by default.
            if (isFilterActive(view)) {

                if (!SdkUtils.isNullOrEmpty(button.customStyle)) {

                    e_2.s(false, view, true, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)

                } else {

                    view.background.setTint(
                        parseColorOrDefault(Color.GREEN, pcProperty?.menuProperty?.activeColor)
                    )

                    if (view is Button) {

                        view.setTextColor(
                            parseColorOrDefault(
                                Color.GRAY,
                                pcProperty?.menuProperty?.activeTextColor
                            )
                        )

                    } else if (view is ImageButton) {

                        view.imageTintList =
                            ColorStateList.valueOf(
                                parseColorOrDefault(Color.GRAY, pcProperty?.menuProperty?.activeTextColor)
                            )
                    }
                }

            } else {

                // Unfocused and inactive: the button property's own background and text colours,
                // with the same green and gray defaults.
                if (!SdkUtils.isNullOrEmpty(button.customStyle)) {

                    e_2.s(false, view, false, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)

                } else {

                    view.background.setTint(parseColorOrDefault(Color.GREEN, button.backgroundColor))

                    if (view is Button) {
                        view.setTextColor(parseColorOrDefault(Color.GRAY, button.textColor))
                    } else if (view is ImageButton) {
                        view.imageTintList =
                            ColorStateList.valueOf(parseColorOrDefault(Color.GRAY, button.textColor))
                    }
                }
            }
        }
    }

    /**
     * The filter icon (any non-Button) counts as active when purposeList has entries. A letter
     * button counts as active when a selected key matches the letter its text begins with. For
     * example, selectedFilters ["M_R"] with text starting "M" is true, but with only ["A_F"] it is
     * false.
     */
    fun isFilterActive(view: View): Boolean {
        if (view !is Button) {
            return purposeList.isNotEmpty()
        }
        return isAlphabetSelected(view, "A_F", "A")
                || isAlphabetSelected(view, "G_L", "G")
                || isAlphabetSelected(view, "M_R", "M")
                || isAlphabetSelected(view, "S_Z", "S")
    }

    /**
     * Needs both the key in selectedFilters and the button text to start with the letter, so a
     * label that begins with another letter never shows as active.
     */
    fun isAlphabetSelected(filterAlphabets: Button, filter: String, key: String): Boolean {
        val filters = selectedFilters
        return filters != null && filters.contains(filter)
                && filterAlphabets.text.toString().startsWith(key)
    }

    /**
     * Flips the button's selected flag, updates selectedFilters and currentAlphabetFilter,
     * restyles the button and then refreshes the list. Turning one off restyles it with the
     * confirm colours; turning one on makes it current and styles it with the menu's active
     * colours.
     */
    fun toggleAlphabetFilter(button: Button, key: String) {
        button.isSelected = !button.isSelected

        if (!button.isSelected) {
            selectedFilters?.remove(key)
            val confirmProperty = pcProperty?.savePreferencesButton
            styleButton(
                button,
                false,
                confirmProperty?.backgroundColor,
                confirmProperty?.textColor
            )
            // For example, with [A_F, M_R, S_Z] and current S_Z, turning off S_Z leaves [A_F, M_R]
            // and current M_R. Turning off the last key resets current to A_F.
            if (selectedFilters!!.size == 0) {
                currentAlphabetFilter = "A_F"

            } else if (!selectedFilters!!.contains(currentAlphabetFilter)) {
                currentAlphabetFilter =
                    selectedFilters!![selectedFilters!!.size - 1]
            }
        } else {
            currentAlphabetFilter = key
            selectedFilters?.add(key)
            val menuProperty = pcProperty?.menuProperty
            styleButton(
                button,
                true,
                menuProperty?.activeColor,
                menuProperty?.activeTextColor
            )
        }

        // The adapter receives the same list instance, then its filtered list is read back to
        // decide between the empty row and a refresh.
        selectedFilters?.let {
            sdkListAdapter?.f = it
        }
        val adapter = sdkListAdapter?.c()

        // No matches: a "no results" row is added and the previous detail pane stays open.
        // Otherwise the adapter's d is reset to 0, the list redrawn and the first entry opened.
        if (adapter != null && adapter.isEmpty()) {
            addEmptyFilterItem(adapter)
        } else {
            val listAdapter = sdkListAdapter
            listAdapter?.d = 0
            listAdapter?.notifyDataSetChanged()

            if (!adapter.isNullOrEmpty()) {
                showSdkDetail(adapter[0] as JSONObject)
            }
        }
    }

    /**
     * With a custom style on the save-preferences button, the colour arguments are ignored and
     * e_2.s styles by the active flag. Otherwise the given colours are applied, but only when
     * pcProperty is set.
     */
    fun styleButton(
        button: Button,
        isActive: Boolean,
        activeFilterHighlightColor: String?,
        activeFilterTextColor: String?
    ) {
        val confirmColor = pcProperty?.savePreferencesButton?.customStyle

        if (!confirmColor.isNullOrEmpty()) {
            val sdkProperty = pcProperty
            e_2.s(false, button, isActive, sdkProperty?.savePreferencesButton, sdkProperty?.menuProperty)
            return
        }

        pcProperty?.let {
            applyButtonColors(activeFilterHighlightColor, activeFilterTextColor, button, it)
        }
    }

    /**
     * Does nothing unless both colours are non-null. The pcProperty parameter supplies the menu
     * colours for the filter icon.
     */
    fun applyButtonColors(
        btnContrastColor: String?,
        focusTextColor: String?,
        view: View,
        pcProperty: DialogUIProperty
    ) {
        if (btnContrastColor != null && focusTextColor != null) {
            var focusTextColor1: String? = focusTextColor
            val backgroundColor = parseColorOrDefault(Color.BLACK, btnContrastColor)

            view.background.setTint(backgroundColor)

            if (view is Button) {
                view.setTextColor(parseColorOrDefault(Color.GRAY, focusTextColor1))

            } else if (view is ImageButton) {

                // The filter icon with selected purposes swaps to the menu's active background and
                // active text colours. For example, with a non-empty purposeList it is tinted
                // activeColor and its image activeTextColor.
                if (isFilterActive(view)) {
                    val menuProperty = pcProperty.menuProperty
                    val activeFilterHighlight = menuProperty?.activeTextColor
                    val activeFilterHighlightColor = menuProperty?.activeColor
                    view.background.setTint(
                        parseColorOrDefault(
                            Color.BLACK,
                            activeFilterHighlightColor
                        )
                    )

                    focusTextColor1 = activeFilterHighlight
                }
                view.imageTintList =
                    ColorStateList.valueOf(parseColorOrDefault(Color.GRAY, focusTextColor1))
            }
        }
    }

    /**
     * Builds a new detail fragment for each call and swaps it into the container, adding a
     * back-stack entry each time. The static pcProperty and uiData are set before commit, which
     * runs later, so they are in place when the new fragment starts.
     */
    fun showSdkDetail(firstSDKDetail: JSONObject) {
        val eventListener = uiEventListener
        val sdk = oneTrustSdk

        val detailFragment = SdkDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("FRAGMENT_TAG", "OT_SDK_DETAIL_FRAGMENT")
            this.arguments = bundle
            this.sdkListFragment = this@SdkListFragment
            this.sdkDetails = firstSDKDetail
            this.eventListener = eventListener
            this.sdk = sdk
        }
        sdkDetailFragment = detailFragment

        SdkDetailFragment.pcProperty = pcProperty
        SdkDetailFragment.uiData = uiData

        childFragmentManager.beginTransaction()
            .replace(R.id.ot_sdk_detail_container, detailFragment, null)
            .addToBackStack(null)
            .commit()

        // The observer is attached after the transaction to the new fragment's lifecycle: once
        // the details show, focus leaves the action buttons so it can move into them.
        detailFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                btnSdkListReject.clearFocus()
                btnSdkListAccept.clearFocus()
                btnSdkListConfirm.clearFocus()
            }
        })
    }

    /**
     * Returns before any accessibility setup when no enabled accessibility manager exists. Without
     * a host activity it continues with isScreenReaderOn false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val ctx = hostActivity
        val isScreenReaderOn: Boolean
        if (ctx != null) {
            if (OtSdkHelper.getEnabledAccessibilityManager(ctx) == null) {
                return
            }
            // isScreenReaderOn is the result of isAccessibleAmazonDevice and is passed to each
            // label builder below.
            isScreenReaderOn = OtSdkHelper.isAccessibleAmazonDevice(ctx)
        } else {
            isScreenReaderOn = false
        }

        ViewCompat.setAccessibilityHeading(sdkListTitle, true)

        val ui = pcProperty

        val compoundLabel = ui?.alphabeticFilterAriaLabel ?: ""

        val selectedText = ui?.selectedAriaLabel ?: "Selected"

        // The initial labels use the key strings such as "A_F", while updateFocusStyle later uses
        // the button text.
        filterAlphabetAF.contentDescription = OtSdkHelper.buildAccessibleButtonLabel(
            compoundLabel,
            "A_F",
            isScreenReaderOn,
            filterAlphabetAF.isFocused,
            isFilterActive(filterAlphabetAF),
            selectedText
        )

        filterAlphabetGL.contentDescription = OtSdkHelper.buildAccessibleButtonLabel(
            compoundLabel,
            "G_L",
            isScreenReaderOn,
            filterAlphabetGL.isFocused,
            isFilterActive(filterAlphabetGL),
            selectedText
        )

        filterAlphabetMR.contentDescription = OtSdkHelper.buildAccessibleButtonLabel(
            compoundLabel,
            "M_R",
            isScreenReaderOn,
            filterAlphabetMR.isFocused,
            isFilterActive(filterAlphabetMR),
            selectedText
        )

        filterAlphabetSZ.contentDescription = OtSdkHelper.buildAccessibleButtonLabel(
            compoundLabel,
            "S_Z",
            isScreenReaderOn,
            filterAlphabetSZ.isFocused,
            isFilterActive(filterAlphabetSZ),
            selectedText
        )

        // Posted so the runnable runs after the current layout pass, with its mode number 0.
        sdkListBack.post(
            SdkListFocusRunnable(this, 0)
        )

        sdkListBack.contentDescription = pcProperty?.backButton?.voiceOverText

        // Each control gets FilterAccessibilityDelegate2 with its own mode number, 0 to 10 across
        // the eleven controls.
        sdkListBack.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 10)

        // The filter icon's selected state mirrors whether any purposes are chosen.
        sdkListFilter.isSelected = isFilterActive(sdkListFilter)

        val filterLabel = pcProperty?.filterAriaLabel ?: ""

        sdkListFilter.contentDescription = OtSdkHelper.composeAriaLabel(
            filterLabel,
            isScreenReaderOn,
            sdkListFilter.isFocused,
            isFilterActive(sdkListFilter),
            selectedText
        )

        btnSdkListAccept.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 2)

        btnSdkListReject.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 3)

        btnSdkListConfirm.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 4)

        btnClose.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 5)

        sdkCloseIcon.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 6)

        filterAlphabetAF.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 7)

        filterAlphabetGL.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 8)

        filterAlphabetMR.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 9)

        filterAlphabetSZ.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 0)

        sdkListFilter.accessibilityDelegate =
            FilterAccessibilityDelegate2(this, 1)

        val context = hostActivity
        if (context != null) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Only on Amazon TV devices with accessibility enabled does the title, followed by ".
            // " and the heading label, go out as one announcement.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                Build.MANUFACTURER.equals("Amazon", true)
            ) {
                // Announce the title and description on Amazon TV devices when accessibility is enabled
                val manager = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                    .takeIf { it.isEnabled }

                if (manager != null) {
                    val event = AccessibilityEvent.obtain()
                    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    val builder = StringBuilder()
                    ViewCompat.setAccessibilityHeading(sdkListTitle, true)
                    builder.append(sdkListTitle.text)
                    builder.append(". ")
                    builder.append(pcProperty?.headingAriaLabel)
                    event.contentDescription = builder
                    event.text.add(builder)
                    manager.sendAccessibilityEvent(event)
                }
            }
        }
    }

    /**
     * Swaps in the purposes chosen in the vendor filter. It updates the adapter's list, restyles
     * the filter icon as unfocused and refreshes the list or adds the empty row, in the same way
     * as toggleAlphabetFilter.
     */
    fun updatePurposes(updatedPurposes: ArrayList<Any>) {
        // Replaces the reference, so the instance handed to the filter fragment earlier is no
        // longer the one this fragment holds.
        purposeList = updatedPurposes
        sdkListAdapter?.c = updatedPurposes
        val confirmBtnProp = pcProperty?.savePreferencesButton
        confirmBtnProp?.let {
            updateFocusStyle(
                false,
                sdkListFilter,
                it
            )
        }

        val adapter = sdkListAdapter?.c()

        if (adapter != null && adapter.isEmpty()) {
            addEmptyFilterItem(adapter)
        } else {
            val listAdapter = sdkListAdapter
            listAdapter?.d = 0
            listAdapter?.notifyDataSetChanged()

            if (!adapter.isNullOrEmpty()) {
                showSdkDetail(adapter[0] as JSONObject)
            }
        }

        // Updated after the refresh so the selected state and spoken label follow the new purpose
        // list.
        sdkListFilter.isSelected = isFilterActive(sdkListFilter)

        val ctx = hostActivity
        if (ctx != null && (OtSdkHelper.isAccessibilityEnabled(ctx))) {

            sdkListFilter.contentDescription = OtSdkHelper.composeAriaLabel(
                pcProperty?.filterAriaLabel ?: "",
                true,
                sdkListFilter.isFocused,
                isFilterActive(sdkListFilter),
                pcProperty?.selectedAriaLabel ?: "Selected"
            )
        }
    }

    /**
     * Adds a placeholder row with the search bar's no-results text and the IS_EMPTY_OBJECT flag.
     * With org.json, putting a null name leaves the key out, so the row then carries only the
     * flag.
     */
    fun addEmptyFilterItem(adapter: ArrayList<Any?>) {
        val emptyFilterObject = JSONObject()
        try {
            emptyFilterObject.put("name", (uiData?.contentProperty as SearchBarProperty?)?.noResultsText)
            emptyFilterObject.put("IS_EMPTY_OBJECT", true)
        } catch (e: JSONException) {
            p_2.q("JSONException : ", e, 3, "TvSDKListFilter")
        }
        // Appended to the list passed in, then the adapter's d is reset to 0 and the list redrawn.
        adapter.add(emptyFilterObject)

        val listAdapter = sdkListAdapter
        listAdapter?.d = 0
        listAdapter?.notifyDataSetChanged()
    }
}
