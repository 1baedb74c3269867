/*
 * Shows a TV consent dialog that lists vendors from one of two lists, "iab" or "google", beside a
 * detail pane for the chosen vendor. Around the list are accept, reject and confirm buttons, close
 * controls, four alphabet range filters and a purpose filter icon. onCreate reads the saved UI
 * JSON and the per-profile vendor consent data. onCreateView finds and styles the views and loads
 * the list named by vendorListType, and onViewCreated adds accessibility labels and delegates,
 * plus a spoken page announcement on Amazon TVs. Remote keys reach onKey and focus changes reach
 * onFocusChange, which lead to list switching, filter toggling, detail loading or
 * save-and-dismiss. The key, focus and loading paths all share vendorListType, selectedFilters,
 * selectedAlphabet, vendorsByPurpose and isDetailOpen.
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
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTHelper
import com.lansano.otpublishers.headless.Internal.Preferences.a as ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.c_2 as PreferenceFactory
import com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds as ProfileHelper
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.TVUI.adapter.GoogleVendorListAdapter
import com.lansano.otpublishers.headless.UI.TVUI.adapter.VendorListAdapter
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore
import com.lansano.otpublishers.headless.UI.UIProperty.BannerDataProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.BackKeyListener
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.DialogOnShowListener
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailsTvFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorFilterFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListAccessibilityDelegate
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListFocusChangeListener
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListLifecycleObserver
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import se.sfbio.mobile.android.R
import dialogs.BaseDialogFragment
import app.helpers.accessibility.OtSdkHelper
import consent.util.ConsentUtils
import android.view.ContextThemeWrapper
import colors.parseColorOrDefault
import tasks.ViewActionRunnable
import uidata.UIJsonUtils

/**
 * A dialog fragment that is itself the key listener, focus listener and vendor-utils item listener
 * for its views, so a single onKey and a single onFocusChange handle every button by switching on
 * the view id. Callers assign the public fields such as vendorUtils, otPublishersSDK, callback and
 * eventHandler from outside; the list loaders do nothing while the first two are null.
 */
class VendorListTVFragment : BaseDialogFragment(), View.OnKeyListener, OTVendorUtils.ItemListener, View.OnFocusChangeListener {

    /**
     * The host activity, captured in onCreate and then used as the context for preferences,
     * inflation, system services and adapters. Because it is lateinit, any access before onCreate
     * assigns it throws.
     */
    private lateinit var context: FragmentActivity
    /**
     * Needed together with otPublishersSDK by loadIabVendors and loadGoogleVendors; while either
     * is null no adapter is created and the list stays empty. selectFirstIabVendor also filters
     * through it when a purpose filter is applied.
     */
    var vendorUtils: OTVendorUtils? = null
    @JvmField var otPublishersSDK: OTPublishersHeadlessSDK? = null

    lateinit var vendorList: RecyclerView
    /**
     * When set, handleVendorListAction hands it the action id instead of saving and dismissing,
     * and navigateBack rewrites its currentScreen before closing.
     */
    @JvmField var callback: TvMainFragment? = null
    @JvmField var eventHandler: UIEventListener? = null
    @JvmField var tvDataUtils: TVDataStore? = null

    @JvmField var pcUIData: BannerDataProperty? = null
    @JvmField var pcProperty: DialogUIProperty? = null

    //layout
    lateinit var vlMainLyt: RelativeLayout
    lateinit var pcButtonLyt: LinearLayout
    lateinit var btnVlAccept: Button
    lateinit var btnVlReject: Button
    lateinit var btnVlConfirm: Button
    lateinit var filterAlphabetAF: Button
    lateinit var filterAlphabetGL: Button
    lateinit var filterAlphabetMR: Button
    lateinit var filterAlphabetSZ: Button
    lateinit var vlFilter: ImageButton
    lateinit var vlBack: ImageView
    lateinit var vlTitle: TextView
    /**
     * Range keys such as "A_F" that are currently toggled on. onAlphabetFilterClicked adds and
     * removes entries and gives this same list to the active adapter before filtering; an empty
     * list means no alphabet filter.
     */
    var selectedFilters: ArrayList<String>? = null
    /**
     * The range whose button focusSelectedAlphabetFilter focuses. It starts as "A_F", becomes the
     * most recently toggled-on range, and falls back to "A_F" when every range is off.
     */
    @JvmField var selectedAlphabet: String? = null
    /**
     * Purpose filter map handed to VendorFilterFragment and to the IAB adapter. A non-empty map is
     * what makes isFilterSelected report the filter icon as selected.
     */
    @JvmField var vendorsByPurpose: HashMap<String, Any>? = HashMap()
    /**
     * Passed to the IAB adapter, and read by selectFirstIabVendor to decide whether the first
     * vendor comes from the purpose-filtered list or from the full list.
     */
    @JvmField var isFilterApplied: Boolean = false
    lateinit var buttonTab: Button
    /**
     * Position of the vendor whose detail was last requested. loadVendorDetail sets it even when
     * the id turns out to be empty and nothing is opened.
     */
    @JvmField var selectedVendorIndex: Int = 0


    lateinit var btnClose: Button
    lateinit var vlCloseIconLabel: TextView
    lateinit var vlCloseIcon: ImageButton

    @JvmField var iabAdapter: VendorListAdapter? = null
    var googleAdapter: GoogleVendorListAdapter? = null
    /**
     * Set to true by prepareVendorDetailBack and prepareVendorDetailFocus. While it is true, the
     * 24 result on the action buttons in onKey moves focus into the detail pane instead of
     * refreshing the list.
     */
    @JvmField var isDetailOpen: Boolean = false
    lateinit var buttonDivider: View
    lateinit var tabButtonDivider: View


    /**
     * Hold the detail fragment that loadVendorDetail last created for each list. They stay
     * uninitialized until a vendor of that list has been loaded, so calling
     * prepareVendorDetailBack, prepareVendorDetailFocus or the detail branch of onKey before then
     * throws.
     */
    lateinit var vendorDetailTVFragment: VendorDetailTVFragment
    lateinit var googleVendorDetailTVFragment: VendorDetailsTvFragment
    /**
     * Selects which list is shown. Most comparisons ignore case, but toggleVendorTab treats
     * anything other than exactly "iab" as "google". A value that matches neither name in any case
     * makes onCreateView load no list.
     */
    var vendorListType = "iab"

    /**
     * Bridge views that are made visible only when accessibility is on. onCreateView gives each
     * one a VendorListFocusChangeListener with its own index: 0 for this view, 1 for the right
     * detail bridge, 2 for the left one and 3 for the filter bridge.
     */
    lateinit var focusRedirectorViewForRVItems: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var leftFocusRedirectorViewForDetailsPage: View
    lateinit var filterFocusRedirectorView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity becomes the context used throughout; without an activity the dialog is
        // dismissed.
        activity?.let {
            context = it
        } ?: dismiss()

        //get the dialog property to read the color/styles
        pcProperty = UIJsonUtils.getPCDataFromSavedJson(context)?.dialogUIProperty
        val alertJson = UIJsonUtils.getSavedUIJson(context)
        val defaultUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // Chooses the store that holds vendor consent data. The multi-profile flag is read from a
        // store whose name suffix depends on ConsentUtils.useCmpDefaultUser. With the flag on, a
        // ProfilePreferences is built over the default-user store for the active profile id, with
        // 0 as its last argument when the CMP default user is in use and 1 otherwise. With the
        // flag off, the default-user store itself is read.
        var profilePreferences: SharedPreferences? = null
        var isMultiProfile = true
        if (ConsentUtils.useCmpDefaultUser && p_2.v(
                false,
                PreferenceFactory(
                    0,
                    context,
                    if (ConsentUtils.useCmpDefaultUser) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER"
                ).b(),
                "OT_ENABLE_MULTI_PROFILE"
            )) {
            val activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.b(3, "OTCMP", "activeprofileId = ${activeProfileId}")
            profilePreferences = ProfilePreferences(context, defaultUserPreferences, activeProfileId, 0)
        } else if (p_2.v(
                false,
                PreferenceFactory(
                    0,
                    context,
                    if (ConsentUtils.useCmpDefaultUser) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER"
                ).b(),
                "OT_ENABLE_MULTI_PROFILE"
            )) {
            val activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(context, defaultUserPreferences, activeProfileId, 1)
        } else {
            isMultiProfile = false
        }

        // profilePreferences is non-null whenever isMultiProfile is still true, because both
        // branches that leave it true also assign it, so the assertion holds.
        val oiJson = if (isMultiProfile) profilePreferences!! else defaultUserPreferences

        // A missing key yields "{}". An empty string, or JSON that fails to parse, is replaced by
        // an empty object and logged, so the parser below always receives a JSONObject.
        val vc = oiJson.getString("OT_CMP_VENDOR_DATA", "{}")
        val vendorConsents: JSONObject = if (vc.isNullOrEmpty()) {
            JSONObject()
        } else {
            try {
                JSONObject(vc)
            } catch (ex: Exception) {
                OTLogger.b(6, "OTCMP", "Error parsing Vendor json")
                JSONObject()
            }
        }

        // Builds the screen's texts and colours from the saved UI JSON together with the consent
        // data. Without saved UI JSON, pcUIData stays null.
        pcUIData = alertJson?.let { uiJson ->
            CmpUiParser(
                22,
                0,
                context
            ).parseUiData(
                uiJson,
                vendorConsents,
                false
            )
        }

        //get the tv vendor list data
        tvDataUtils = TVDataStore.getInstance()

        //this holds the selected filters
        selectedFilters = ArrayList<String>()
        // Starts with no ranges toggled on and the first range as the focus target.
        selectedAlphabet = "A_F"
    }

    override fun onStart() {
        super.onStart()
        // Only a dialog has a window to size, so the method returns early when there is no dialog.
        val dialog: Dialog = dialog ?: return
        // Makes the window fill the screen, anchored to the end edge with the right-side
        // animation. When a background colour is configured, the decor view is tinted with that
        // colour passed through e_2.lighterColor, with black as the default.
        dialog.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.END
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setWindowAnimations(R.style.OTRightDialogAnimation)

            pcProperty?.let { it ->
                it.backgroundColor?.let { menuBGColor ->
                    decorView.setBackgroundColor(
                        parseColorOrDefault(
                            Color.BLACK,
                            e_2.lighterColor(menuBGColor)
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                savedInstanceState: Bundle?): View {
        // Inflates through an AppCompat-themed inflater when SdkUtils.needsAppCompatTheme reports
        // that the context needs one. The rest of the method looks up every view, wires the
        // listeners, applies colours, sets the tab and divider visibility, and loads the list
        // named by vendorListType.
        val cView: View = if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(context)) {
            val localInflater = inflater.cloneInContext(
                ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)
            )
            localInflater.inflate(R.layout.ot_vendor_list_tvfragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_vendor_list_tvfragment, container, false)
        }


        vendorList = cView.findViewById(R.id.tv_grp_list)

        // give a hint to the recycler view for its children size if they are of equal size
        vendorList.setHasFixedSize(true)
        // Using a linear layout manager
        vendorList.layoutManager = LinearLayoutManager(activity)

        vlMainLyt = cView.findViewById(R.id.tv_vl_main_lyt)
        pcButtonLyt = cView.findViewById(R.id.tv_btn_vl_layout)

        vlBack = cView.findViewById<ImageView>(R.id.ot_vl_back)
        vlTitle = cView.findViewById(R.id.tv_vl_title)
        btnVlConfirm = cView.findViewById(R.id.tv_btn_vl_confirm)
        btnVlAccept = cView.findViewById(R.id.tv_btn_vl_accept)
        btnVlReject = cView.findViewById(R.id.tv_btn_vl_reject)
        vlFilter = cView.findViewById(R.id.ot_vl_tv_filter)
        filterAlphabetAF = cView.findViewById(R.id.ot_tv_alphabet_a_f)
        filterAlphabetGL = cView.findViewById(R.id.ot_tv_alphabet_g_l)
        filterAlphabetMR = cView.findViewById(R.id.ot_tv_alphabet_m_r)
        filterAlphabetSZ = cView.findViewById(R.id.ot_tv_alphabet_s_z)
        buttonTab = cView.findViewById(R.id.tv_iab_tab)
        buttonDivider = cView.findViewById(R.id.ot_vl_button_div)
        tabButtonDivider = cView.findViewById(R.id.ot_vl_tab_button_div)


        //Close
        btnClose = cView.findViewById(R.id.ot_tv_vl_close_button)
        vlCloseIcon = cView.findViewById(R.id.ot_tv_vl_close)
        vlCloseIconLabel = cView.findViewById(R.id.ot_tv_close_icon_text)
        focusRedirectorViewForRVItems = cView.findViewById(R.id.vl_focus_redirector)
        leftFocusRedirectorViewForDetailsPage = cView.findViewById(R.id.vl_accessibility_focus_bridge_left)
        rightFocusRedirectorViewForDetailsPage = cView.findViewById(R.id.vl_accessibility_focus_bridge_right)
        filterFocusRedirectorView =  cView.findViewById(R.id.vl_list_filter_accessibility_focus_bridge)
        // Only with accessibility on are the four bridge views shown. Moving left from the
        // confirm, accept, reject and tab buttons then goes to the right detail bridge instead of
        // the default neighbour.
        if (OtSdkHelper.isAccessibilityEnabled(context)) {
            focusRedirectorViewForRVItems.visibility = View.VISIBLE
            rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            filterFocusRedirectorView.visibility = View.VISIBLE
            btnVlConfirm.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            btnVlAccept.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            btnVlReject.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            buttonTab.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
        }

        //setting the onkey listener on the views
        vlBack.setOnKeyListener(this)
        btnVlReject.setOnKeyListener(this)
        btnVlAccept.setOnKeyListener(this)
        btnVlConfirm.setOnKeyListener(this)
        vlFilter.setOnKeyListener(this)
        filterAlphabetAF.setOnKeyListener(this)
        filterAlphabetGL.setOnKeyListener(this)
        filterAlphabetMR.setOnKeyListener(this)
        filterAlphabetSZ.setOnKeyListener(this)
        buttonTab.setOnKeyListener(this)

        vlBack.setOnFocusChangeListener(this)
        btnVlReject.setOnFocusChangeListener(this)
        btnVlAccept.setOnFocusChangeListener(this)
        btnVlConfirm.setOnFocusChangeListener(this)
        vlFilter.setOnFocusChangeListener(this)
        filterAlphabetAF.setOnFocusChangeListener(this)
        filterAlphabetGL.setOnFocusChangeListener(this)
        filterAlphabetMR.setOnFocusChangeListener(this)
        filterAlphabetSZ.setOnFocusChangeListener(this)
        buttonTab.setOnFocusChangeListener(this)


        btnClose.setOnFocusChangeListener(this)
        btnClose.setOnKeyListener(this)

        //Close icon onKeyListener
        vlCloseIcon.setOnKeyListener(this)
        vlCloseIcon.setOnFocusChangeListener(this)
        focusRedirectorViewForRVItems.setOnFocusChangeListener(VendorListFocusChangeListener(this, 0))
        rightFocusRedirectorViewForDetailsPage.setOnFocusChangeListener(VendorListFocusChangeListener(this, 1))
        leftFocusRedirectorViewForDetailsPage.setOnFocusChangeListener(VendorListFocusChangeListener(this, 2))
        filterFocusRedirectorView.setOnFocusChangeListener(VendorListFocusChangeListener(this, 3))

        // All colour and label setup needs both the parsed UI data and the dialog property; if
        // either is null, the views keep their layout defaults.
        pcUIData?.let {pairValue ->
            val LayoutBgColor = pairValue.backgroundColor

            pcProperty?.let { prop ->
                val savePreferencesButton = prop.savePreferencesButton
                val confirmMyChoiceBGColor = savePreferencesButton.backgroundColor
                val confirmMyChoiceTxtColor = savePreferencesButton.textColor


                // The tab button takes the save-preferences look. applyConfirmButtonStyles then
                // styles the four alphabet buttons and the filter icon from the same property.
                e_2.styleButton(savePreferencesButton,btnVlConfirm)
                //Allow all
                e_2.styleButton(prop.acceptAllButton,btnVlAccept)
                //Reject all
                e_2.styleButton(prop.rejectAllButton,btnVlReject)
                //IAB VENDOR TAB
                e_2.styleButton(savePreferencesButton,buttonTab)

                applyConfirmButtonStyles(prop, confirmMyChoiceBGColor, confirmMyChoiceTxtColor)


                //Step 4 - Initialize the Menu with background/button color from json and set the icon in the ImageView back button
                vlMainLyt.setBackgroundColor(parseColorOrDefault(Color.BLACK, LayoutBgColor))
                pcButtonLyt.setBackgroundColor(parseColorOrDefault(Color.BLACK, LayoutBgColor))
                // Without its own menu colour the list takes the screen's background.
                val sdkListLayoutBgColor = prop.menuProperty?.color ?: prop.backgroundColor
                vendorList.setBackgroundColor(parseColorOrDefault(Color.BLACK, sdkListLayoutBgColor))
                val closeButton = prop.closeButton
                // The summary title's text colour is reused for the title, both dividers and the
                // back and close icons, with gray passed as the default colour.
                val btnTxtColor = pcProperty?.summaryTitle?.textColor as String?

                vlTitle.setTextColor(parseColorOrDefault(Color.GRAY, btnTxtColor))
                buttonDivider.setBackgroundColor(parseColorOrDefault(Color.GRAY, btnTxtColor))
                tabButtonDivider.setBackgroundColor(parseColorOrDefault(Color.GRAY, btnTxtColor))

                e_2.styleIconButton(
                    false,
                    savePreferencesButton,
                    vlCloseIcon,
                    btnTxtColor
                )

                // The close icon follows the configured visibility, and its text label mirrors it.
                // The spoken description and the label text are replaced only when the icon is
                // visible and the configured text is not empty.
                vlCloseIcon.visibility = closeButton.iconProperty.visibility
                vlCloseIconLabel.visibility = vlCloseIcon.visibility

               val closeIconLabel =  closeButton.iconProperty.voiceOverText
                if (vlCloseIcon.visibility == View.VISIBLE && closeIconLabel.isNotEmpty()) {
                    vlCloseIcon.contentDescription = closeIconLabel

                    vlCloseIconLabel.text = closeIconLabel
                }

                e_2.styleIconButton(
                    false,
                    savePreferencesButton,
                    vlBack,
                    btnTxtColor
                )
                // The back icon is always shown, whatever the configuration says.
                vlBack.visibility = View.VISIBLE

                vlBack.contentDescription = prop.backButton?.voiceOverText

                //Step 5 - Add color to the Label next to Close Icon
                vlCloseIconLabel.setTextColor(parseColorOrDefault(Color.GRAY, btnTxtColor))


                //Step 7 - Add button next to the close icon
                val closeLabelText  =closeButton.textButton.text
                // The text close button is shown only when a label is configured; otherwise it
                // keeps its layout visibility. showAsLink selects link styling against the screen
                // background instead of normal button styling.
                if (!OTHelper.isNullOrEmpty(closeLabelText)) {
                    btnClose.text = closeLabelText
                    btnClose.visibility = View.VISIBLE

                    if (!closeButton.showAsLink) {
                        e_2.styleButton(closeButton.textButton,btnClose)
                    } else {
                        e_2.showAsLink(
                            btnClose,
                            closeButton.textButton.textColor,
                            LayoutBgColor
                        )
                    }
                }
            }
        }


        //Step 8 - Show google vendor tab based on setting
        try {
            vlTitle.visibility = View.VISIBLE
            // The divider under the action buttons is hidden only when both accept and reject are
            // gone; one visible button keeps it.
            if (btnVlAccept.visibility == View.GONE && btnVlReject.visibility == View.GONE) {
                buttonDivider.visibility = View.GONE
            } else {
                buttonDivider.visibility = View.VISIBLE
            }

            // This store name differs from the one opened in onCreate. It is the store from which
            // the active profile id and the Google vendors flag are read below.
            val sdkPreference = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
            )
            OTLogger.b(6,"OTCMP","OTT_DEFAULT_USER called with cmp flow, check the flow")

            // This repeats the multi-profile test from onCreate, but against sdkPreference. When
            // the test passes, the profile store built for the active profile id is kept for the
            // flag read below.
            val  isCmpDefaultUser = ConsentUtils.useCmpDefaultUser
            var isMultiProfileWithOtDefaultUser = false
            var profilePreferencesPtDefaultUser: SharedPreferences? = null

            if (isCmpDefaultUser && ConsentUtils.parseBooleanFlag(PreferenceFactory(0, context, if (ConsentUtils.useCmpDefaultUser) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER").b().getString("OT_ENABLE_MULTI_PROFILE",false.toString()))) {
                val activeProfileId = sdkPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.b(3,"OTCMP","activeprofileId = ${activeProfileId}")
                 profilePreferencesPtDefaultUser = ProfilePreferences(
                     context,
                     sdkPreference,
                     activeProfileId, 0
                 )

                isMultiProfileWithOtDefaultUser = true
            } else if (ConsentUtils.parseBooleanFlag(PreferenceFactory(0, context, if (ConsentUtils.useCmpDefaultUser) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER").b().getString("OT_ENABLE_MULTI_PROFILE",false.toString()))) {
                val activeProfileId = sdkPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferencesPtDefaultUser = ProfilePreferences(
                    context,
                    sdkPreference,
                    activeProfileId, 1
                )

                isMultiProfileWithOtDefaultUser = true
            }


            val cmpPreference = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
            )

            if (ConsentUtils.useCmpDefaultUser && ConsentUtils.parseBooleanFlag(PreferenceFactory(0, context, if (ConsentUtils.useCmpDefaultUser) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER").b().getString("OT_ENABLE_MULTI_PROFILE",false.toString()))) {
                val activeProfileId = cmpPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.b(3,"OTCMP","activeprofileId = ${activeProfileId}")

                val profileHelper = ProfileHelper(context)
                val filePath = profileHelper.n(activeProfileId)
                    ?: profileHelper.o()

                val filename = "com.lansano.otpublishers.headless.preference.OT_CMP_USER.$filePath"

               val profilePreferencesCmpUser = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
                cmpPreference.edit()
                profilePreferencesCmpUser.edit()
            } else if (ConsentUtils.parseBooleanFlag(PreferenceFactory(0, context, if (ConsentUtils.useCmpDefaultUser) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER").b().getString("OT_ENABLE_MULTI_PROFILE",false.toString()))) {
                val activeProfileId = cmpPreference.getString("OT_ACTIVE_PROFILE_ID", "")

                val profileHelper = ProfileHelper(context)
                val filePath = profileHelper.n(activeProfileId)
                    ?: profileHelper.o()

                val filename = "com.lansano.otpublishers.headless.preference.OTT_USER_$filePath"

                val profilePreferencesCmpUser = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
                cmpPreference.edit()
                profilePreferencesCmpUser.edit()
            }



            // In multi-profile mode the Google vendors flag is read from the profile store,
            // falling back to the plain store. A missing key reads as false, which hides the
            // list-switch tab and its divider.
            val preference  = if (isMultiProfileWithOtDefaultUser) {
                profilePreferencesPtDefaultUser ?: sdkPreference
            } else {
                sdkPreference
            }
            val root = preference.getBoolean(
                "OT_GOOGLE_VENDORS_ENABLED_STATE",
                false
            )

            if(root){
                buttonTab.visibility = View.VISIBLE
                tabButtonDivider.visibility = View.VISIBLE
            }else{
                buttonTab.visibility = View.GONE
                tabButtonDivider.visibility = View.GONE
            }

            // Pointing up-focus at the back icon's own id makes it the top stop, so pressing up
            // there keeps focus on it.
            vlBack.nextFocusUpId = R.id.ot_vl_back


            // vendorListType starts as "iab", so a fresh view shows the IAB list unless a caller
            // changed the field before the view was created.
            if ("iab".equals(
                    vendorListType,
                    ignoreCase = true)) {
                loadIabVendors()
            }
            if ("google".equals(
                    vendorListType,
                    ignoreCase = true
                )) {
                loadGoogleVendors()
            }
        } catch (ex: JSONException) {
            // A JSON error here is logged and the view is still returned, possibly without a list
            // loaded.
            p_2.r("error while populating VL fields", ex, 6, "TVVendorList")
        }

        return cView
    }

    /**
     * Builds a fresh IAB adapter from the current purpose filter state, filters it, attaches it
     * and labels the screen, then opens the detail of the first vendor. Nothing happens while
     * vendorUtils or otPublishersSDK is null.
     */
    fun loadIabVendors() {
        vendorUtils?.also { vUtils ->
            otPublishersSDK?.also { sdk ->

                iabAdapter = VendorListAdapter(
                    vUtils,
                    this,
                    sdk,
                    isFilterApplied,
                    vendorsByPurpose,
                    context
                )

                iabAdapter?.apply {
                    otVendorUtils = vUtils
                    dialogUIProperty = pcProperty
                    filterVendors()
                }
                vendorList.adapter = iabAdapter
                // When no filter icon setting exists, the icon stays visible; the Google list
                // always hides it.
                vlFilter.visibility = pcUIData?.filterIcon?.visibility ?: View.VISIBLE

                vlTitle.text = String.format("%s - %s",pcUIData?.pageHeaderTitle,pcUIData?.iabVendorsTitle)

                // The tab carries the other list's title, because acting on it in onKey calls
                // toggleVendorTab to switch to that list.
                buttonTab.text = pcUIData?.googleVendorsTitle

                 pcProperty?.savePreferencesButton?.run {
                     e_2.C(false,buttonTab,this)
                 }


                //Load the first vendor detail if there are any vendors
                selectFirstIabVendor()
            }
        }
    }


    /**
     * Follows the same flow as loadIabVendors for the Google list, but without purpose filtering:
     * the adapter gets no filter state and the filter icon is hidden. The first key of the Google
     * vendor object is opened in the detail pane, and nothing is opened when that object is null
     * or empty.
     */
    fun loadGoogleVendors() {
        vendorUtils?.also { vUtils ->
            otPublishersSDK?.also { sdk ->
                googleAdapter = GoogleVendorListAdapter(vUtils, this, sdk,context)
                googleAdapter?.apply {
                    otVendorUtils = vUtils
                    dialogUIProperty = pcProperty
                    filterVendors()
                }
                vendorList.adapter = googleAdapter

                vlFilter.visibility = View.GONE
                vlTitle.text = String.format("%s - %s",pcUIData?.pageHeaderTitle,pcUIData?.googleVendorsTitle)
                buttonTab.text = pcUIData?.iabVendorsTitle

                 pcProperty?.savePreferencesButton?.run {
                     e_2.C(false,buttonTab,this)
                 }

                //Load the first vendor detail if there are any vendors
                val vendorsObj = otPublishersSDK?.getVendorListUI("google")
                if (vendorsObj != null && vendorsObj.length() > 0) {
                    loadVendorDetail(0, vendorsObj.names()!!.getString(0))
                }
            }
        }
    }

    fun showVendorDetailFragment(fragment: Fragment) {
        // Each call replaces the detail container's content and pushes the transaction onto the
        // child back stack, so every opened vendor adds an entry. The observer is attached
        // straight away, while the commit itself runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.ot_vl_detail_container, fragment, null)
            .addToBackStack(null)
            .commit()

        fragment.lifecycle.addObserver(VendorListLifecycleObserver(this, 2))
    }

    /**
     * Moves focus back to the button for selectedAlphabet; a value outside the four ranges focuses
     * nothing.
     */
    fun focusSelectedAlphabetFilter() {
        if (selectedAlphabet == "A_F") {
            filterAlphabetAF.requestFocus()
        } else if (selectedAlphabet == "G_L") {
            filterAlphabetGL.requestFocus()
        } else if (selectedAlphabet == "M_R") {
            filterAlphabetMR.requestFocus()
        } else if (selectedAlphabet == "S_Z") {
            filterAlphabetSZ.requestFocus()
        }
    }

    fun prepareVendorDetailBack() {
        // Marks the detail as open, attaches an observer with index 3 or 4 to the current list's
        // detail fragment, and clears focus from the three action buttons. The detail fragment for
        // the current vendorListType must already have been created by loadVendorDetail.
        isDetailOpen = true
        if ("iab".equals(
                vendorListType,
                ignoreCase = true)) {
            vendorDetailTVFragment.lifecycle.addObserver(VendorListLifecycleObserver(this, 3))
        } else if ("google".equals(
                vendorListType,
                ignoreCase = true
            )) {
            googleVendorDetailTVFragment.lifecycle.addObserver(VendorListLifecycleObserver(this, 4))
        }

       btnVlReject.clearFocus()
        btnVlAccept.clearFocus()
        btnVlConfirm.clearFocus()
    }


    fun prepareVendorDetailFocus() {
        // Does the same work as prepareVendorDetailBack, except that the observer indices are 0
        // and 1. Which of the two methods a caller uses decides only which observer gets attached.
        isDetailOpen = true
        if ("iab".equals(
                vendorListType,
                ignoreCase = true)) {
            vendorDetailTVFragment.lifecycle.addObserver(VendorListLifecycleObserver(this, 0))
        } else if ("google".equals(
                vendorListType,
                ignoreCase = true
            )) {
            googleVendorDetailTVFragment.lifecycle.addObserver(VendorListLifecycleObserver(this, 1))
        }


        btnVlReject.clearFocus()
        btnVlAccept.clearFocus()
        btnVlConfirm.clearFocus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener and key listener are attached to the dialog itself rather than to any
        // of its views.
        dialog.setOnShowListener(DialogOnShowListener(this, 4))
        dialog.setOnKeyListener(BackKeyListener(this, 2))
        return dialog
    }

    fun loadVendorDetail(index: Int, id: String) {
        // Opens the detail pane for one vendor of the current list. The index is stored before the
        // empty-id check, and an empty id returns without opening anything. When the SDK has no
        // details for the id, its vendor array is re-initialised before the fragment is built.
        selectedVendorIndex = index

        if (OTHelper.isNullOrEmpty(id)) {
            return
        }

        if ("iab".equals(
                vendorListType,
                ignoreCase = true)) {
            if (otPublishersSDK?.getVendorDetails("iab", id) == null) {
                otPublishersSDK?.reInitVendorArray()
            }
            otPublishersSDK?.let { sdk ->
                val handler = eventHandler
                val detailFragment = VendorDetailTVFragment()
                detailFragment.arguments = bundleOf("FRAGMENT_TAG" to "OT_VENDOR_DETAILS")
                detailFragment.navigationListener = this
                detailFragment.sdk = sdk
                // IAB ids are converted with toInt, so the id must be numeric. The placeholder "0"
                // used for an empty filter result passes this conversion.
                detailFragment.vendorDetails = sdk.getVendorDetails(id.toInt())
                detailFragment.eventHandler = handler
                vendorDetailTVFragment = detailFragment

                // The dialog property goes into a static field on VendorDetailsTvFragment that
                // every instance shares; the IAB branch sets it too.
                pcProperty?.let { pc ->
                    VendorDetailsTvFragment.pcProperty = pc
                }
                showVendorDetailFragment(detailFragment)
            }
        } else if ("google".equals(
                vendorListType,
                ignoreCase = true
            )) {
            if (otPublishersSDK?.getVendorDetails(
                    "google",
                    id
                ) == null) {
                otPublishersSDK?.reInitVendorArray()
            }

            otPublishersSDK?.let { sdk ->
                val handler = eventHandler
                val detailFragment = VendorDetailsTvFragment()
                detailFragment.arguments = bundleOf("FRAGMENT_TAG" to "OT_VENDOR_DETAILS")
                detailFragment.navigationListener = this
                detailFragment.sdk = sdk
                detailFragment.vendorDetails = sdk.getVendorDetails("google", id)
                detailFragment.eventHandler = handler
                googleVendorDetailTVFragment = detailFragment

                pcProperty?.let { pc ->
                    VendorDetailsTvFragment.pcProperty = pc
                }

                showVendorDetailFragment(detailFragment)
            }
        }
    }

    /**
     * When a purpose filter is applied, the first vendor comes from the purpose-filtered IAB list,
     * which is null when vendorUtils is null; otherwise it comes from the full list. A null or
     * empty result opens nothing. For example, with the filter off and an IAB object whose names()
     * lists "755" first, loadVendorDetail(0, "755") runs.
     */
    @Throws(JSONException::class)
    fun selectFirstIabVendor() {
        val cachedVendorDataForUI =  if(isFilterApplied) vendorUtils?.getVendorsByPurpose(vendorsByPurpose ?: HashMap<String, Any>(),
            otPublishersSDK?.getVendorListUI("iab")
        )
        else otPublishersSDK?.getVendorListUI("iab")
        if (cachedVendorDataForUI != null && cachedVendorDataForUI.length() > 0) {
            loadVendorDetail(0, cachedVendorDataForUI.names()!!.getString(0))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Accessibility setup runs only when an enabled accessibility manager is found. The title
        // becomes a heading, the filter and icon buttons get spoken labels, every actionable view
        // gets a delegate, and Amazon TVs also get an announcement event.
        if (OtSdkHelper.getEnabledAccessibilityManager(context) != null) {
            ViewCompat.setAccessibilityHeading(vlTitle, true)

            // Amazon TV means television UI mode plus a manufacturer equal to "Amazon", ignoring
            // case; this flag is passed to OtSdkHelper when it builds the labels.
            var isAmazonTv = false
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon",true)) {
                isAmazonTv = true
            }

            // When no selected label is configured, "Selected" is passed for selected buttons.
            val textSelected = pcProperty?.selectedAriaLabel ?: "Selected"

            // Filter labels are built only when an alphabetic filter label is configured. Each
            // button's label combines its range key, its current focus state and whether
            // isFilterSelected counts it as selected.
            pcProperty?.alphabeticFilterAriaLabel?.let { buttonText ->
              filterAlphabetAF.apply {
                contentDescription = OtSdkHelper.buildAccessibleButtonLabel(buttonText, "A_F", isAmazonTv, isFocused,
                  isFilterSelected(filterAlphabetAF), textSelected)
              }

             filterAlphabetGL.apply {
                 contentDescription = OtSdkHelper.buildAccessibleButtonLabel(buttonText, "G_L", isAmazonTv, isFocused,
                     isFilterSelected(filterAlphabetGL), textSelected)
             }

             filterAlphabetMR.apply {
                 contentDescription = OtSdkHelper.buildAccessibleButtonLabel(buttonText, "M_R", isAmazonTv, isFocused,
                     isFilterSelected(filterAlphabetMR), textSelected)
             }

             filterAlphabetSZ.apply {
                 contentDescription = OtSdkHelper.buildAccessibleButtonLabel(buttonText, "S_Z", isAmazonTv, isFocused,
                     isFilterSelected(filterAlphabetSZ), textSelected)
             }
          }

           vlFilter.apply {
               contentDescription = pcProperty?.filterAriaLabel?.let {
                   OtSdkHelper.composeAriaLabel(it, isAmazonTv, isFocused,
                       isFilterSelected(vlFilter), textSelected)
               }
               // The icon's selected state mirrors a non-empty purpose filter map.
               isSelected = isFilterSelected(vlFilter)
           }
            vlBack.post(ViewActionRunnable(vlBack, 22))
            vlBack.contentDescription = pcProperty?.backButton?.voiceOverText

            //onboard all the button with Accessibility delegate
            vlBack.accessibilityDelegate = VendorListAccessibilityDelegate(this, 11)
            btnVlAccept.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 4)
            btnVlReject.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 5)
            btnVlConfirm.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 6)
            btnClose.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 7)
            vlCloseIcon.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 8)
            buttonTab.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 9)
            filterAlphabetAF.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 10)
            filterAlphabetGL.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 0)
            filterAlphabetMR.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 1)
            filterAlphabetSZ.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 2)
            vlFilter.accessibilityDelegate =
                VendorListAccessibilityDelegate(this, 3)

            // The announcement is sent only on Amazon TVs, and only when that accessibility
            // manager reports that it is enabled.
            val announcementModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val announcement = if (announcementModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon",true)) {
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            } else {
                null
            }

            announcement?.let {
                if (!it.isEnabled) {
                    return@let
                }

                val pageAnnouncementEvent = AccessibilityEvent.obtain()
                pageAnnouncementEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT

                // The spoken text is the title, a period and the heading label. For a title
                // "Vendors - IAB" and a label "Heading", it reads "Vendors - IAB. Heading".
                val announcementText = StringBuilder().apply {
                  ViewCompat.setAccessibilityHeading(vlTitle, true)
                  append(vlTitle.text)
                  append(". ")
                  append(pcProperty?.headingAriaLabel)
                }.toString()

                pageAnnouncementEvent.contentDescription = announcementText
                pageAnnouncementEvent.text.add(announcementText)

                it.sendAccessibilityEvent(pageAnnouncementEvent)
            }
        }
    }

    // Key handler for the vendor list views
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Each branch pairs a view id with the value e_2.d returns for keyCode and keyEvent.
        // Acting branches return true to consume the event, but the alphabet filter and tab
        // branches act and still fall through to false. Confirm is tested against 21 before the
        // shared 24 branch, so it reaches that branch only with 24.
        if (view.id == R.id.ot_vl_back && e_2.d(keyCode, keyEvent) == 21) {
            navigateBack()
            return true
        } else if (view.id == R.id.tv_btn_vl_confirm && e_2.d(keyCode, keyEvent) == 21) {
            handleVendorListAction(33, "VendorList - Confirm")

            return true
        } else if ((view.id == R.id.tv_btn_vl_accept || view.id == R.id.tv_btn_vl_reject || view.id == R.id.tv_btn_vl_confirm) && e_2.d(keyCode,
                keyEvent) == 24) {
                // With a detail open, focus moves to the current detail fragment's initial view;
                // with none open, the current list's adapter is refreshed instead.
                if (isDetailOpen) {

                    if ("iab".equals(
                            vendorListType,
                            ignoreCase = true)) {
                        vendorDetailTVFragment.requestInitialFocus()
                    }
                    if ("google".equals(
                            vendorListType,
                            ignoreCase = true
                        )) {
                        googleVendorDetailTVFragment.requestInitialFocus()}
                } else {
                    if ("iab".equals(
                            vendorListType,
                            ignoreCase = true)) iabAdapter?.notifyDataSetChanged()
                    if ("google".equals(
                            vendorListType,
                            ignoreCase = true
                        )) googleAdapter?.notifyDataSetChanged()
                }

            return true
        } else if (view.id == R.id.tv_btn_vl_accept && e_2.d(keyCode, keyEvent) == 21) {
            handleVendorListAction(31, "VendorList - Allow All")
            return true
        } else if (view.id == R.id.tv_btn_vl_reject && e_2.d(keyCode, keyEvent) == 21) {
            handleVendorListAction(32, "VendorList - Reject All")
            return true
        } else if (view.id == R.id.ot_vl_tv_filter && e_2.d(keyCode, keyEvent) == 21) {
            showVendorFilter()
            return true
        } else if (view.id == R.id.ot_tv_vl_close_button && e_2.d(keyCode, keyEvent) == 21) {
            // The text close button and the close icon both save and dismiss directly, differing
            // only in the event name they pass; neither of them consults callback.
            e_2.saveAndDismiss(activity, otPublishersSDK, eventHandler, "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING", tvDataUtils)
            return true
        } else if (view.id == R.id.ot_tv_vl_close && e_2.d(keyCode, keyEvent) == 21) {
            e_2.saveAndDismiss(activity, otPublishersSDK, eventHandler, "VENDOR_LIST_CLOSE", tvDataUtils)
            return true
        } else if (view.id == R.id.ot_tv_alphabet_a_f && e_2.d(keyCode, keyEvent) == 21) {
            // Each alphabet button toggles its own range key through onAlphabetFilterClicked.
            onAlphabetFilterClicked(
                filterAlphabetAF,
                "A_F"
            )
        }  else if (view.id == R.id.ot_tv_alphabet_g_l && e_2.d(keyCode, keyEvent) == 21) {
            onAlphabetFilterClicked(
                filterAlphabetGL,
                "G_L"
            )
        }  else if (view.id == R.id.ot_tv_alphabet_m_r && e_2.d(keyCode, keyEvent) == 21) {
            onAlphabetFilterClicked(
                filterAlphabetMR,
                "M_R"
            )
        }  else if (view.id == R.id.ot_tv_alphabet_s_z && e_2.d(keyCode, keyEvent) == 21) {
            onAlphabetFilterClicked(
                filterAlphabetSZ,
                "S_Z"
            )
        } else if (view.id == R.id.tv_iab_tab && e_2.d(keyCode, keyEvent) == 21) {
            toggleVendorTab()
        }

        return false
    }

    /**
     * Leaves the list for the screen it was opened from. Back is removed from accessibility before
     * dismiss so it is not announced while the dialog closes.
     */
    fun navigateBack() {
        vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The main fragment's screen is again the one under the list: the banner (3) or the
        // preference center (4, 5).
        callback?.let { it.currentScreen = if (it.currentScreen == 3) 0 else 1 }
        dismiss()
    }

    /**
     * A host callback takes the action when set. Otherwise the event name is handed to e_2.saveAndDismiss with
     * the SDK, listener and data store.
     */
    fun handleVendorListAction(
        actionId: Int,
        eventName: String
    ) {
        // Copied to a local so that the null check still holds at the call below.
        val callback = this.callback
        if (callback != null) {
            callback.onAction(
                actionId
            )
        } else {
            e_2.saveAndDismiss(
                activity, otPublishersSDK, eventHandler, eventName, tvDataUtils
            )
        }
    }

    /**
     * Reacts to an action id: 24 refreshes the current list's adapter, 22 moves focus to the
     * confirm button, and any other id does nothing.
     */
    fun onVendorDetailAction(actionId: Int) {
        if (actionId == 24) {
            if ("iab".equals(
                    vendorListType,
                    ignoreCase = true)) iabAdapter?.notifyDataSetChanged()
            if ("google".equals(
                    vendorListType,
                    ignoreCase = true
                )) googleAdapter?.notifyDataSetChanged()
        }
        if (actionId == 22) {
            btnVlConfirm.requestFocus()
        }
    }

    fun showVendorFilter() {
       // A new filter fragment is created on each call and shown in this dialog's child fragment
       // manager. It receives this fragment as its listener and the current purpose map, while
       // pcUIData and pcProperty go into static fields shared by all VendorFilterFragment
       // instances.
       VendorFilterFragment().also {
           it.arguments = bundleOf("TV_PC_CONTENT" to "OT_VENDOR_FILTER")
           it.listener = this
           it.vendorsByPurpose = vendorsByPurpose
           VendorFilterFragment.pcUIData = pcUIData
           VendorFilterFragment.pcProperty = pcProperty

           it.show(childFragmentManager, "OT_VENDOR_FILTER")
       }
    }

    override fun onItemClick(vendorMode: String, isDefaultFirstItem: Boolean) {

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Restyles whichever view gained or lost focus. Action buttons and the tab go through
        // e_2.C with their own button property, alphabet buttons and the filter icon through
        // applyFocusStyle, and the back and close icons use the summary title colour. The
        // alphabet, filter, tab, back and close icon branches do nothing when pcProperty is null.
        if (v.id == R.id.tv_btn_vl_confirm) {
            e_2.C(
                hasFocus,
                btnVlConfirm,
                pcProperty?.savePreferencesButton
            )
        }

        if (v.id == R.id.tv_btn_vl_reject) {
            e_2.C(
                hasFocus,
                btnVlReject,
                pcProperty?.rejectAllButton
            )
        }

        if (v.id == R.id.tv_btn_vl_accept) {
            e_2.C(
                hasFocus,
                btnVlAccept,
                pcProperty?.acceptAllButton
            )
        }


        if (v.id == R.id.ot_tv_alphabet_a_f) {
            pcProperty?.savePreferencesButton?.let { applyFocusStyle(hasFocus, filterAlphabetAF, it)
            }
        }

        if (v.id == R.id.ot_tv_alphabet_g_l) {
            pcProperty?.savePreferencesButton?.let { applyFocusStyle(hasFocus, filterAlphabetGL, it)
            }
        }

        if (v.id == R.id.ot_tv_alphabet_m_r) {
            pcProperty?.savePreferencesButton?.let { applyFocusStyle(hasFocus, filterAlphabetMR, it)
            }
        }

        if (v.id == R.id.ot_tv_alphabet_s_z) {
            pcProperty?.savePreferencesButton?.let { applyFocusStyle(hasFocus, filterAlphabetSZ, it)
            }
        }

        if (v.id == R.id.tv_iab_tab) {
            pcProperty?.savePreferencesButton?.let {
                e_2.C(
                    hasFocus,
                    buttonTab,
                    it
                )
            }
        }

        if (v.id == R.id.ot_vl_tv_filter) {
            pcProperty?.savePreferencesButton?.let { applyFocusStyle(hasFocus, vlFilter, it)
            }
        }

        if (v.id == R.id.ot_vl_back) {
            pcProperty?.let { prop ->
                prop.savePreferencesButton?.let {
                    e_2.styleIconButton(
                        hasFocus,
                        it,
                        vlBack,
                        prop.summaryTitle?.textColor as String?
                    )
                }
            }
        }


        if (v.id == R.id.ot_tv_vl_close_button) {
            val buttonProperty = pcProperty?.closeButton?.textButton

            // A link-styled close button is restyled against the screen background; otherwise it
            // gets the normal button focus styling.
            if (pcProperty?.closeButton?.showAsLink == true) {
                buttonProperty?.let {
                    val textColor: String? = it.textColor
                    e_2.styleLinkButton(
                        hasFocus,
                        btnClose,
                        it,
                        textColor,
                        pcProperty?.backgroundColor
                    )
                }

            } else {
                e_2.C(
                    hasFocus,
                    btnClose,
                    buttonProperty
                )
            }
        }

        if (v.id == R.id.ot_tv_vl_close) {
            pcProperty?.let { prop ->
                prop.savePreferencesButton?.let {
                    e_2.styleIconButton(
                        hasFocus,
                        it,
                        vlCloseIcon,
                        prop.summaryTitle?.textColor as String?
                    )
                }
            }
        }

    }

    fun toggleVendorTab() {
        try {
            // Only exactly "iab" counts as the IAB list here, and any other value switches to IAB.
            // In both directions the alphabet filters are cleared before the other list loads, and
            // the tab and filter buttons are restyled afterwards. Example: "iab" becomes "google",
            // selectedFilters ["A_F"] becomes empty, then loadGoogleVendors runs.
            val currentVendorListType = if (vendorListType == "iab") "iab" else "google"

            if (currentVendorListType.equals(
                    "google",
                    ignoreCase = true)) {

                vendorListType = "iab"
                clearAlphabetFilters()
                loadIabVendors()
                pcProperty?.let { prop ->
                   val savePreferencesButton = prop.savePreferencesButton
                   e_2.C(false,buttonTab,savePreferencesButton)
                   applyConfirmButtonStyles(prop, savePreferencesButton.backgroundColor, savePreferencesButton.textColor)
                }
            } else if (currentVendorListType.equals(
                    "iab",
                    ignoreCase = true
                )) {
                vendorListType = "google"
                clearAlphabetFilters()
                loadGoogleVendors()
                pcProperty?.let { prop ->
                    val savePreferencesButton = prop.savePreferencesButton
                    e_2.C(false,buttonTab,savePreferencesButton)
                    applyConfirmButtonStyles(prop, savePreferencesButton.backgroundColor, savePreferencesButton.textColor)
                }
            }
        } catch (ex: JSONException) {
            // The error is logged, and vendorListType may already hold the new value even though
            // loading did not finish.
            p_2.q("onKey: error on setIABVendorData , ", ex, 6, "TVVendorList")
        }
    }

    fun clearAlphabetFilters() {
        // Turns every range off and repaints the four buttons with the save-preferences colours.
        // selectedAlphabet keeps its value and no adapter is refreshed here; toggleVendorTab loads
        // a new adapter right after calling this.
        selectedFilters?.clear()
        filterAlphabetSZ.isSelected = false
        filterAlphabetGL.isSelected = false
        filterAlphabetMR.isSelected = false
        filterAlphabetAF.isSelected = false

        pcProperty?.let { prop ->

            prop.savePreferencesButton.let {
                applyTintColors(
                    it.backgroundColor,
                    it.textColor,
                    filterAlphabetAF,
                    prop
                )

                applyTintColors(
                    it.backgroundColor,
                    it.textColor,
                    filterAlphabetGL,
                    prop
                )

                applyTintColors(
                    it.backgroundColor,
                    it.textColor,
                    filterAlphabetMR,
                    prop
                )

                applyTintColors(
                    it.backgroundColor,
                    it.textColor,
                    filterAlphabetSZ,
                    prop
                )
            }
        }
    }

    fun onAlphabetFilterClicked(
        button: Button,
        alphabetFilter: String
    ) {
        // Toggles one range, then refilters the current list. With ["A_F", "M_R"] on and
        // selectedAlphabet "M_R", turning off M_R leaves ["A_F"] and moves selectedAlphabet to
        // "A_F". Turning off the last range resets it to "A_F". Turning a range on appends it,
        // makes it selectedAlphabet and paints it in the menu's active colours.
        button.isSelected = !button.isSelected
        if (!button.isSelected) {
            selectedFilters?.remove(alphabetFilter)

            val savePreferencesButton = pcProperty?.savePreferencesButton
            applyFilterButtonStyle(button, false, savePreferencesButton?.backgroundColor, savePreferencesButton?.textColor)

            selectedFilters?.apply {
                if(isEmpty()){
                    selectedAlphabet = "A_F"
                } else if(!this.contains(selectedAlphabet) && !isEmpty()) {
                    selectedAlphabet = last()
                }
            }
        } else {
            selectedAlphabet = alphabetFilter
            selectedFilters?.add(alphabetFilter)
            val menuProperty = pcProperty?.menuProperty
            val btnFocusBGColor = menuProperty?.activeColor
            val btnFocusTxtColor = menuProperty?.activeTextColor

            applyFilterButtonStyle(button, true, btnFocusBGColor, btnFocusTxtColor)
        }

        // The adapter receives the same selectedFilters list and then filters. An empty result
        // gets a placeholder row and the detail pane loads id "0" for it. In both cases the
        // selection goes back to the first row.
        var filteredList: ArrayList<JSONObject>?= null

        if ("iab".equals(
                vendorListType,
                ignoreCase = true)) {

            selectedFilters?.also {
                iabAdapter?.selectedFilters = it
            }

            filteredList = iabAdapter?.filterVendors()
            // Check if filteredList is empty before proceeding
            if (filteredList != null &&  filteredList.isEmpty()) {
                // Add an item to the filteredList
                addEmptyFilterItem(filteredList)

                // Notify the adapter and update UI components
                iabAdapter?.selectedIndex = 0
                iabAdapter?.notifyDataSetChanged()
                loadVendorDetail(0, "0")
            } else {
                // If filteredList is not empty, just notify the adapter
                iabAdapter?.selectedIndex = 0
                iabAdapter?.notifyDataSetChanged()
            }
        } else if ("google".equals(
                vendorListType,
                ignoreCase = true
            )) {
            selectedFilters?.also {
                googleAdapter?.selectedFilters = it
            }
            filteredList = googleAdapter?.filterVendors()
            // Check if filteredList is empty before proceeding
            if (filteredList != null &&  filteredList.isEmpty()) {
                // Add an item to the filteredList
               addEmptyFilterItem(filteredList)
                // Notify the adapter and update UI components
                googleAdapter?.selectedIndex = 0
                googleAdapter?.notifyDataSetChanged()
                loadVendorDetail(0, "0")
            } else {
                // If filteredList is not empty, just notify the adapter
                googleAdapter?.selectedIndex = 0
                googleAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun applyFilterButtonStyle(
        btn: Button,
        isSelected: Boolean,
        btnBgColor: String?,
        btnTextColor: String?
    ) {
        // A non-empty custom style on the save-preferences button wins and is applied with the
        // selected flag; otherwise the given colours are tinted on. A null custom style counts as
        // length 0.
        if (pcProperty?.savePreferencesButton?.customStyle?.length ?: 0 > 0) {
            pcProperty?.let {
                e_2.s(
                    false,
                    btn,
                    isSelected,
                    it.savePreferencesButton,
                    it.menuProperty
                )
            }
        } else {
            pcProperty?.let {
                applyTintColors(btnBgColor, btnTextColor, btn, it)
            }
        }
    }

    fun addEmptyFilterItem(filteredList:  ArrayList<JSONObject>) {
        //Create a new item
        val emptyVendorsFilterVendors = JSONObject()
        try {
            // The placeholder row carries the no-results text as its name and IS_EMPTY_OBJECT set
            // to true. It is added to the list even when putting a field fails, which is only
            // logged.
            emptyVendorsFilterVendors.put("name", pcUIData?.searchBarProperty?.noResultsText)
            emptyVendorsFilterVendors.put("IS_EMPTY_OBJECT", true)
        } catch (ex: JSONException) {
            p_2.q("JSONException : ", ex, 3, "TvSDKListFilter")
        }
        filteredList.add(emptyVendorsFilterVendors)
    }

    fun applyFocusStyle(
        focus: Boolean,
        view: View?,
        savePreferencesButton: ButtonProperty
    ) {
        // With accessibility on, the spoken label is refreshed first. A Button uses its own text
        // as the range, while an ImageButton uses the filter label together with vlFilter's
        // selection state.
        if (OtSdkHelper.isAccessibilityEnabled(context)) {
            if (view is Button) {
                val btn: Button = view

                btn.contentDescription = pcProperty?.alphabeticFilterAriaLabel?.let { buttonText ->
                  OtSdkHelper.buildAccessibleButtonLabel(buttonText, btn.text.toString(), true, focus, isFilterSelected(btn),
                    pcProperty?.selectedAriaLabel ?: "Selected")
                }
            } else if (view is ImageButton) {
                val img: ImageButton = view
                img.contentDescription = pcProperty?.filterAriaLabel?.let { buttonText ->
                  OtSdkHelper.composeAriaLabel(buttonText, true, focus, isFilterSelected(vlFilter),
                    pcProperty?.selectedAriaLabel ?: "Selected")
                }
            }
        }
        if (focus) {
            // When focused, a custom style wins and returns early, which skips the plain focus
            // colours below.
            if (!OTHelper.isNullOrEmpty(savePreferencesButton.customStyle) && view != null) {
                //Set style from the json
                e_2.s(
                    true,
                    view,
                    false,
                    pcProperty?.savePreferencesButton,
                    pcProperty?.menuProperty
                )
                return
            }
            // Only when both focus colours are configured does gaining focus change the look; with
            // just one of them, nothing visible changes.
            if (!OTHelper.isNullOrEmpty(savePreferencesButton.focusColor)
                && !OTHelper.isNullOrEmpty(savePreferencesButton.focusTextColor)
            ) {
                //Set default color
                view?.background?.setTint(parseColorOrDefault(Color.GREEN, savePreferencesButton.focusColor))
                if (view is Button) {
                    view.setTextColor(parseColorOrDefault(Color.GRAY,
                        savePreferencesButton.focusTextColor
                    ))
                } else if (view is ImageButton) {
                    (view as ImageView).imageTintList = ColorStateList.valueOf(
                        parseColorOrDefault(Color.GRAY, savePreferencesButton.focusTextColor)
                    )
                }
            }
        } else {
            //Reset the color and text
            view?.let { btn ->
                if(isFilterSelected(btn)) {
                    // A selected filter keeps its selected look after focus leaves, using either
                    // the custom style or the menu's active colours.
                    if(!OTHelper.isNullOrEmpty(savePreferencesButton.customStyle)) {
                        e_2.s(
                            false,
                            btn,
                            true,
                            pcProperty?.savePreferencesButton,
                            pcProperty?.menuProperty
                        )
                    } else {
                        btn.background?.setTint(
                            parseColorOrDefault(
                                Color.GREEN,
                                pcProperty?.menuProperty?.activeColor
                            )
                        )
                        if(btn is Button) {
                            btn.setTextColor(
                                parseColorOrDefault(
                                    Color.GRAY,
                                    pcProperty?.menuProperty?.activeTextColor
                                )
                            )
                        }else if (btn is ImageButton) {
                            (btn as ImageView).imageTintList = ColorStateList.valueOf(
                                parseColorOrDefault(
                                    Color.GRAY,
                                    pcProperty?.menuProperty?.activeTextColor
                                )
                            )
                        }
                    }

                } else {
                    // An unselected filter returns to the save-preferences look, using either the
                    // custom style or its plain colours.
                    if(!OTHelper.isNullOrEmpty(savePreferencesButton.customStyle)) {
                        e_2.s(
                            false,
                            btn,
                            false,
                            pcProperty?.savePreferencesButton,
                            pcProperty?.menuProperty
                        )
                    } else {
                        btn.background?.setTint(
                            parseColorOrDefault(
                                Color.GREEN,
                                savePreferencesButton.backgroundColor
                            )
                        )
                        if(btn is Button) {
                            btn.setTextColor(
                                parseColorOrDefault(
                                    Color.GRAY,
                                    savePreferencesButton.textColor
                                )
                            )
                        }else
                            if (btn is ImageButton) {
                                (btn as ImageView).imageTintList = ColorStateList.valueOf(
                                    parseColorOrDefault(
                                        Color.GRAY,
                                        savePreferencesButton.textColor
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    fun isFilterSelected(button: View): Boolean {
        // A Button counts as selected when its range key is in selectedFilters and its text starts
        // with that range's first letter. For example, the text "G-L" gives true when "G_L" is on,
        // and false when only "A_F" is on. Any other view, such as the filter ImageButton, counts
        // as selected when the purpose map is non-empty.
        var isButtonSelected = false
        if (button is Button) {
            val btn = button
            isButtonSelected = isAlphabetFilterSelected(btn ,"A_F",
                "A") ||
                    isAlphabetFilterSelected(btn ,"G_L",
                        "G") ||
                    isAlphabetFilterSelected(btn ,"M_R",
                        "M") ||
                    isAlphabetFilterSelected(btn ,"S_Z",
                        "S")
        } else {
            isButtonSelected = !vendorsByPurpose.isNullOrEmpty()
        }

        return isButtonSelected
    }


    fun applyTintColors(
        btnBgColor: String?,
        btnTextColor: String?,
        button: View,
        pcProperty: DialogUIProperty
    ) {
        // Does nothing unless both colours are given. For an ImageButton, a selected purpose
        // filter overrides them, so the menu's active colours replace the background and the icon
        // tint.
        if (btnBgColor != null && btnTextColor != null) {
            button.background.setTint(parseColorOrDefault(Color.BLACK, btnBgColor))
            if (button is Button) {
                button.setTextColor(
                    parseColorOrDefault(
                        Color.GRAY,
                        btnTextColor
                    )
                )
            } else if (button is ImageButton) {
                val btn = button
                var imageTintColor: String? = btnTextColor
                if (isFilterSelected(btn)) {

                    imageTintColor = pcProperty.menuProperty?.activeTextColor
                    val btnBGColorFocus = pcProperty.menuProperty?.activeColor

                    btn.background.setTint(
                        parseColorOrDefault(Color.BLACK, btnBGColorFocus)
                    )
                }

                (btn as ImageView).imageTintList = ColorStateList.valueOf(
                    parseColorOrDefault(Color.GRAY, imageTintColor)
                )
            }
        }
    }


    fun applyConfirmButtonStyles(pcProperty: DialogUIProperty, bgColor: String?, txtColor: String?) {
        // Despite the name, this styles only the four alphabet buttons and the filter icon.
        // Without a custom style they are tinted with the given colours. With one, each is drawn
        // unselected, except the filter icon, which follows isFilterSelected.
        pcProperty.savePreferencesButton.run {
            if (this.customStyle.isNullOrEmpty()) {
                applyTintColors(bgColor, txtColor, filterAlphabetAF, pcProperty)
                applyTintColors(bgColor, txtColor, filterAlphabetGL, pcProperty)
                applyTintColors(bgColor, txtColor, filterAlphabetMR, pcProperty)
                applyTintColors(bgColor, txtColor, filterAlphabetSZ, pcProperty)
                applyTintColors(bgColor, txtColor, vlFilter, pcProperty)
            } else {
                e_2.s(
                    false,
                    filterAlphabetAF,
                    false,
                    this,
                    pcProperty.menuProperty
                )
                e_2.s(
                    false,
                    filterAlphabetGL,
                    false,
                    this,
                    pcProperty.menuProperty
                )
                e_2.s(
                    false,
                    filterAlphabetMR,
                    false,
                    this,
                    pcProperty.menuProperty
                )
                e_2.s(
                    false,
                    filterAlphabetSZ,
                    false,
                    this,
                    pcProperty.menuProperty
                )
                e_2.s(
                    false,
                    vlFilter,
                    isFilterSelected(vlFilter),
                    this,
                    pcProperty.menuProperty
                )
            }
        }
    }

    fun isAlphabetFilterSelected(btn: Button, selected: String, prefix: String): Boolean {
        // Both conditions must hold, so each button matches only its own range key.
        return selectedFilters?.contains(selected) == true && btn.text.toString().startsWith(prefix)
    }
}
