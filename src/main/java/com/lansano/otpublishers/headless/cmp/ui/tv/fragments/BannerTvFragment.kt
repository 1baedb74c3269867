/*
 * Builds and drives a TV consent banner. onCreateView inflates the layout, parses the banner's UI
 * properties and styles the title, descriptions, logo, buttons, close controls and an optional QR
 * code, then wires the D-pad focus paths between them. The fragment itself is the key and focus
 * listener for its controls. onFocusChange restyles the focused control and records it in
 * lastFocusedButton, while onKey turns a D-pad left press on an action control into a call on
 * listener. onViewCreated runs after onCreateView and needs the focusableViews list that
 * onCreateView fills: it pins downward focus at the last visible detail view and remembers the
 * first visible text view. The first focus comes either from requestInitialFocus or from the saved
 * index passed in the arguments under OT_TV_FOCUSED_BTN.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.helpers.accessibility.OtSdkHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTHelper
import com.lansano.otpublishers.headless.Internal.Preferences.a as ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.c_2 as PreferenceFactory
import com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds as ProfileHelper
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.UI.TVUI.fragments.RootViewAccessibilityDelegate
import com.lansano.otpublishers.headless.UI.UIProperty.BannerProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.BannerFocusListener
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvAccessibilityDelegate
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvBannerFocusRunnable

import java.net.MalformedURLException
import java.net.URL

import android.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import colors.parseColorOrDefault
import consent.util.ConsentUtils
import errors.ErrorLogger
import logging.FlagLogger
import prefs.JsonPreferenceWriter
import textviews.populate
import config.ActivityChecks

import se.sfbio.mobile.android.R

/**
 * Registered as the OnKeyListener and OnFocusChangeListener of the banner's controls, so one
 * instance handles every key and focus event by switching on the view id.
 */
class BannerTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Index read from the OT_TV_FOCUSED_BTN argument. 0, the default, means focus is chosen by
     * requestInitialFocus and the title is announced in onViewCreated; 1 restores focus to manage
     * preferences and 2 to the vendor list link, see focusSavedButton.
     */
    var focusedButtonIndex = 0
    /**
     * Set by requestInitialFocus: true when no action button is visible and the close icon or
     * close text got focus, false when neither could take it.
     */
    @JvmField var closeButtonFocused = false
    /**
     * Progress indicator view; hideProgressBar is the only shown code that changes it.
     */
    lateinit var progressBar: LinearLayout

    @JvmField
    var activity: FragmentActivity? = null
    /**
     * Receives the banner's actions from onKey; when it is null the key presses trigger nothing,
     * though onKey still returns its usual result.
     */
    @JvmField var listener: TvMainFragment? = null
    /**
     * Supplies the pcLogo shown when offline data is enabled or the network is down; if it or its
     * logo is null, the logo view is left unchanged.
     */
    var otConfiguration: OTConfiguration? = null
    @JvmField var isActive = true
    /**
     * True when the banner layout property is "bottom" in any case, after the buttons have been
     * moved into bottomButtonLayout; it also changes how right and down focus leave the detail
     * views.
     */
    @JvmField var isBottomButtonLayout = false
    /**
     * Number of the last button to gain focus: 1 accept, 2 reject, 3 manage preferences, 4 vendor
     * list. requestFocusByIndex takes the same numbering. It stays 0 until one of them gains
     * focus.
     */
    var lastFocusedButton = 0
    /**
     * Detail-pane views in top-to-bottom order: scroll pane, text after title, description, text
     * after description, IAB title, IAB description, text after DPD. onCreateView fills it and
     * onViewCreated scans it in both directions, so the order matters.
     */
    @JvmField val focusableViews = arrayListOf<View>()

    /**
     * Holds the detail text view found by the forward scan in onViewCreated; as a lateinit field,
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var firstFocusedDetailViewItem: TextView
    @JvmField var accessibilityHelper: OtSdkHelper? = null
    /**
     * Set to true only when focusSavedButton moves focus to the manage preferences button.
     */
    @JvmField var managePrefFocused = false
    /**
     * Replaced in onCreateView with the parsed banner data; most styling steps read it through ?.,
     * so a null value skips them.
     */
    @JvmField var bannerUiProperty: BannerProperty? = BannerProperty()

    lateinit var bannerTitle: TextView
    lateinit var bannerDescription: TextView
    lateinit var acceptButton: Button
    lateinit var rejectButton: Button
    lateinit var managePrefsButton: Button
    lateinit var bannerLayout: RelativeLayout
    lateinit var bottomButtonLayout: LinearLayout
    lateinit var rightButtonLayout: LinearLayout
    lateinit var closeLayout: LinearLayout
    lateinit var iabTitle: TextView
    lateinit var iabDescription: TextView
    lateinit var bannerCloseButton: ImageButton
    lateinit var bannerLogo: ImageView
    lateinit var descriptionAfterTitle: TextView
    lateinit var descriptionAfterDesc: TextView
    lateinit var descriptionAfterDpd: TextView
    lateinit var closeIconText: TextView
    lateinit var vendorListLinkButton: Button
    lateinit var closeTextButton: Button
    lateinit var qrCodeImage: ImageView
    lateinit var qrCodeLayout: LinearLayout
    lateinit var qrCodeText: TextView
    lateinit var nestedScrollView: NestedScrollView
    /**
     * Focus targets used only through nextFocus ids; onCreateView gives them BannerFocusListener
     * instances with indices 0, 1 and 2 in the order declared here.
     */
    lateinit var downFocusRedirector: View
    lateinit var rightFocusRedirector: View
    lateinit var movingFocusFromButton: View

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as focusedButtonIndex
        // survive while onCreateView rebuilds the views.
        retainInstance = true
        activity = getActivity()
    }

    /**
     * Moves focus using the lastFocusedButton numbering. 0 falls back to requestInitialFocus with
     * the parsed close button. Any other value, or 0 with a null bannerUiProperty, leaves focus
     * where it is.
     */
    fun requestFocusByIndex(index: Int) {
        when (index) {
            1 -> acceptButton.requestFocus()
            2 -> rejectButton.requestFocus()
            3 -> managePrefsButton.requestFocus()
            4 -> vendorListLinkButton.requestFocus()
            0 -> {
                bannerUiProperty?.closeButton?.let { requestInitialFocus(it) }
            }
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A retained instance outlives its activity: take the current one, and start the list of
        // focusable views afresh for the new views.
        activity = getActivity()
        focusableViews.clear()
        // When the host needs an AppCompat theme, the inflater is cloned onto a wrapper with the
        // light no-action-bar AppCompat theme, so the banner's views resolve their attributes
        // against it; otherwise the given inflater is used as is.
        val contextThemeWrapper =
            com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(activity!!).let { theme ->
                if (theme) {
                    inflater.cloneInContext(
                        ContextThemeWrapper(
                            activity!!,
                            R.style.Theme_AppCompat_Light_NoActionBar
                        )
                    )
                } else inflater
            }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val inflatedView = contextThemeWrapper.inflate(
            R.layout.fragment_ot_tv_banner,
            container,
            false
        )

        // Parsed before any view is styled; every text, colour and visibility setting below comes
        // from this object.
        bannerUiProperty = CmpUiParser(22, 0, activity!!).parseBannerData(false)

        nestedScrollView = inflatedView.findViewById(R.id.banner_detail_pane_tv)
        // Each detail view is added right after its lookup, so focusableViews keeps the on-screen
        // order that the scans in onViewCreated rely on.
        focusableViews.add(nestedScrollView)

        descriptionAfterTitle = inflatedView.findViewById(R.id.banner_ad_after_title_tv)
        focusableViews.add(descriptionAfterTitle)

        bannerDescription = inflatedView.findViewById(R.id.banner_desc_tv)
        focusableViews.add(bannerDescription)

        descriptionAfterDesc = inflatedView.findViewById(R.id.banner_ad_after_desc_tv)
        focusableViews.add(descriptionAfterDesc)

        iabTitle = inflatedView.findViewById(R.id.banner_iab_title_tv)
        focusableViews.add(iabTitle)

        iabDescription = inflatedView.findViewById(R.id.banner_iab_desc_tv)
        focusableViews.add(iabDescription)

        descriptionAfterDpd = inflatedView.findViewById(R.id.banner_ad_after_dpd_tv)
        focusableViews.add(descriptionAfterDpd)

        // The buttons and close controls are not put in focusableViews; their focus is handled
        // through the listeners, delegates and companion helpers instead.
        acceptButton = inflatedView.findViewById(R.id.btn_accept_TV)
        rejectButton = inflatedView.findViewById(R.id.btn_reject_TV)
        managePrefsButton = inflatedView.findViewById(R.id.btn_mp_TV)
        bannerTitle = inflatedView.findViewById(R.id.banner_title_tv)
        bannerLayout = inflatedView.findViewById(R.id.ot_banner_main)
        bannerCloseButton = inflatedView.findViewById(R.id.tv_close_banner)
        bannerLogo = inflatedView.findViewById(R.id.ot_tv_banner_logo)
        vendorListLinkButton = inflatedView.findViewById(R.id.btn_VL_link_TV)
        closeTextButton = inflatedView.findViewById(R.id.tv_close_banner_text)
        bottomButtonLayout = inflatedView.findViewById(R.id.button_layout_bottom)
        rightButtonLayout = inflatedView.findViewById(R.id.button_layout)
        qrCodeLayout = inflatedView.findViewById(R.id.tv_qr_code_banner)
        qrCodeImage = inflatedView.findViewById(R.id.qrcode_img_tv_banner)
        qrCodeText = inflatedView.findViewById(R.id.tv_qr_code_text_banner)
        closeLayout = inflatedView.findViewById(R.id.tv_close_frame)
        closeIconText = inflatedView.findViewById(R.id.ot_tv_close_icon_text)
        downFocusRedirector= inflatedView.findViewById(R.id.banner_detail_down_focus_redirector)
        rightFocusRedirector = inflatedView.findViewById(R.id.banner_accessibility_focus_bridge_right)
        movingFocusFromButton = inflatedView.findViewById(R.id.banner_accessibility_out_of_button)

        progressBar = inflatedView.findViewById(R.id.ot_progress_banner)

        // One listener instance serves every control and onKey tells them apart by id. The QR
        // image, QR text, scroll pane and close frame have no branch there, so their keys fall
        // through with false.
        acceptButton.setOnKeyListener(this)
        rejectButton.setOnKeyListener(this)
        managePrefsButton.setOnKeyListener(this)
        bannerCloseButton.setOnKeyListener(this)
        vendorListLinkButton.setOnKeyListener(this)
        closeTextButton.setOnKeyListener(this)
        qrCodeImage.setOnKeyListener(this)
        qrCodeText.setOnKeyListener(this)
        nestedScrollView.setOnKeyListener(this)
        closeLayout.setOnKeyListener(this)

        // The close frame is registered here, but onFocusChange has no branch for its id, so focus
        // on it restyles nothing.
        closeLayout.onFocusChangeListener = this
        acceptButton.onFocusChangeListener = this
        rejectButton.onFocusChangeListener = this
        managePrefsButton.onFocusChangeListener = this
        vendorListLinkButton.onFocusChangeListener = this
        closeTextButton.onFocusChangeListener = this
        bannerCloseButton.onFocusChangeListener = this

        // Focus reaching a redirector is handed to a BannerFocusListener bound to this fragment
        // and the redirector's index. The views are reached only through the nextFocus ids set
        // later in onCreateView, in onViewCreated and in the companion helpers.
        downFocusRedirector.onFocusChangeListener = BannerFocusListener(this, 0)
        rightFocusRedirector.onFocusChangeListener = BannerFocusListener(this, 1)
        movingFocusFromButton.onFocusChangeListener = BannerFocusListener(this, 2)

        // requireArguments throws when there are no arguments, hence the null check first; a
        // missing key leaves the default 0.
        if (arguments != null && requireArguments().containsKey("OT_TV_FOCUSED_BTN")) {
            focusedButtonIndex = requireArguments().getInt("OT_TV_FOCUSED_BTN")
        }

        accessibilityHelper = OtSdkHelper(11)

        // The comparison ignores case and is false for a null layout, so any value but "bottom"
        // keeps the buttons in the right-hand column.
        if (bannerUiProperty?.layout.equals("bottom", true)) {

            isBottomButtonLayout = true
            bottomButtonLayout.visibility = View.VISIBLE

            // Accept, reject and manage preferences share equal weight with a 12-pixel right
            // margin as the gap; the vendor list button comes last in the row and gets no margin,
            // so the row ends flush.
            val lpBtnWeighted = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f; setMargins(0, 0, 12, 0)
                gravity = android.view.Gravity.CENTER_VERTICAL
            }

            val lpBtnFullWeighted = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f; setMargins(0, 0, 0, 0)
                gravity = android.view.Gravity.CENTER_VERTICAL
            }

            // A view can have only one parent, so each button is removed from the right column
            // before it is added to the bottom row; the add order sets the left-to-right order.
            rightButtonLayout.removeView(acceptButton)
            rightButtonLayout.removeView(rejectButton)
            rightButtonLayout.removeView(managePrefsButton)
            rightButtonLayout.removeView(vendorListLinkButton)
            bottomButtonLayout.addView(acceptButton, lpBtnWeighted)
            bottomButtonLayout.addView(rejectButton, lpBtnWeighted)
            bottomButtonLayout.addView(managePrefsButton, lpBtnWeighted)
            bottomButtonLayout.addView(vendorListLinkButton, lpBtnFullWeighted)

        } else {
            bottomButtonLayout.visibility = View.GONE
            rightButtonLayout.visibility = View.VISIBLE
        }

        // Banner title, description and IAB text
        applyTextProperty(bannerTitle, bannerUiProperty?.title)
        applyTextProperty(bannerDescription, bannerUiProperty?.description)
        applyTextProperty(iabTitle, bannerUiProperty?.dpdTitle)
        applyTextProperty(iabDescription, bannerUiProperty?.dpdDescription)


        // Additional description
        bannerUiProperty?.additionalDescription?.let { addDesc ->
            val addDescPos: TextView? = when (bannerUiProperty?.additionalDescriptionPlacement) {
                "AfterTitle" -> descriptionAfterTitle
                "AfterDPD" -> descriptionAfterDpd
                else -> descriptionAfterDesc
            }

            // Placement "AfterTitle" or "AfterDPD" picks that slot; any other value, null
            // included, puts the text after the description. The slot is shown only when the text
            // is non-empty and its show flag equals "true" ignoring case; otherwise it keeps its
            // layout visibility.
            addDescPos?.let { pos ->
                if (!OTHelper.isNullOrEmpty(addDesc.text as String?) &&
                    java.lang.Boolean.TRUE.toString().equals(addDesc.show as String?, ignoreCase = true)
                ) {
                    pos.visibility = View.VISIBLE
                    pos.setTextColor(Color.parseColor(addDesc.textColor as String?))
                    // The text is filled only when the host activity is present, but the view has
                    // already been made visible and coloured either way.
                    activity?.let { ctx ->
                        populate(ctx, pos, addDesc.text as String?)
                    }
                }
            }
        }

        // Banner logo
        bannerUiProperty?.let { bProp ->
            if (!java.lang.Boolean.FALSE.toString()
                    .equals(bProp.logo.label, ignoreCase = true)
            ) {
                // This block runs unless the logo label equals "false" ignoring case, so a null
                // label or any other text leads to a logo.
                val context: Context? = activity
                // Read the offline-data flag from the current user's preferences
                val offlineMode: Boolean
                // With the CMP default user, ConsentUtils decides. Otherwise the flag is read from
                // the OTT default-user preference file or, when multi-profile is enabled, from the
                // active profile's preferences.
                if (ConsentUtils.useCmpDefaultUser) {
                    offlineMode = ConsentUtils.isOfflineDataEnabled(context!!)
                } else {
                    val sharedPreferences = context!!.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        0
                    )
                    OTLogger.b(Log.ERROR, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
                    val cmpMode = ConsentUtils.useCmpDefaultUser
                    var cmpProfilePreferences: SharedPreferences? = null
                    var ottProfilePreferences: SharedPreferences? = null
                    var multiProfile = false
                    // The run block stops at the first profile preferences it builds: the CMP
                    // profile when cmpMode holds, otherwise the OTT profile. Each is keyed by
                    // OT_ACTIVE_PROFILE_ID, which falls back to an empty string when absent.
                    run {
                        if (cmpMode) {
                            val defaultUserPreferences = (if (cmpMode) PreferenceFactory(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceFactory(0, context, "OTT_DEFAULT_USER")).b()
                            if (p_2.v(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                OTLogger.b(Log.DEBUG, "OTCMP", "activeprofileId = $profileId")
                                cmpProfilePreferences = ProfilePreferences(context, sharedPreferences, profileId, 0)
                                multiProfile = true
                                return@run
                            }
                        }
                        val defaultUserPreferences = (if (ConsentUtils.useCmpDefaultUser) PreferenceFactory(0, context, ".OT_CMP_DEFAULT_USER")
                        else PreferenceFactory(0, context, "OTT_DEFAULT_USER")).b()
                        if (p_2.v(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            ottProfilePreferences = ProfilePreferences(context, sharedPreferences, profileId, 1)
                            multiProfile = true
                        }
                    }

                    val cmpDefaultUserPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0
                    )
                    val cmpModeForProfile = ConsentUtils.useCmpDefaultUser
                    run {
                        if (cmpModeForProfile) {
                            val factory = if (cmpModeForProfile) {
                                PreferenceFactory(0, context, ".OT_CMP_DEFAULT_USER")
                            } else {
                                PreferenceFactory(0, context, "OTT_DEFAULT_USER")
                            }
                            if (p_2.v(false, factory.b(), "OT_ENABLE_MULTI_PROFILE")) {
                                val profileId = cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                val builder = p_2.logAndStartBuilder(
                                    3, "activeprofileId = ", profileId, "OTCMP",
                                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                                )
                                val profileHelper = ProfileHelper(context)
                                val storageName = profileHelper.n(profileId)
                                val profileUserPreferences = context.getSharedPreferences(
                                    builder.append(storageName ?: profileHelper.o()).toString(), 0
                                )
                                cmpDefaultUserPreferences.edit()
                                profileUserPreferences.edit()
                                return@run
                            }
                        }
                        val defaultUserPreferences = (if (ConsentUtils.useCmpDefaultUser) PreferenceFactory(0, context, ".OT_CMP_DEFAULT_USER")
                        else PreferenceFactory(0, context, "OTT_DEFAULT_USER")).b()
                        if (p_2.v(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val profileId = cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                            val profileHelper = ProfileHelper(context)
                            val storageName = profileHelper.n(profileId)
                            val profileUserPreferences = context.getSharedPreferences(
                                builder.append(storageName ?: profileHelper.o()).toString(), 0
                            )
                            cmpDefaultUserPreferences.edit()
                            profileUserPreferences.edit()
                        }
                    }

                    // Picks the file to read OTT_LOAD_OFFLINE_DATA from, defaulting to false when
                    // the key is missing. It uses the CMP profile only when both the CMP flag and
                    // multiProfile hold, the OTT profile when only multiProfile holds, and the OTT
                    // default-user file otherwise. The !! requires that the chosen profile
                    // preferences were built.
                    offlineMode = (if (ConsentUtils.useCmpDefaultUser && multiProfile) cmpProfilePreferences
                    else if (multiProfile) ottProfilePreferences
                    else sharedPreferences)!!
                        .getBoolean("OTT_LOAD_OFFLINE_DATA", false)
                }

                // Offline mode uses only the configured pcLogo and never asks for the remote logo.
                if (offlineMode) {
                    otConfiguration?.takeIf { it.pcLogo != null }?.let {
                        bannerLogo.setImageDrawable(it.pcLogo)
                    }
                } else {
                    // Use the configured logo when there is no network connection
                    val useConfiguredLogo = JsonPreferenceWriter.shouldCheckNetwork(activity) && run {
                        // Because && short-circuits, connectivity is queried only when
                        // shouldCheckNetwork returns true. With no active network, or one that is
                        // neither connected nor connecting, the configured logo replaces the
                        // download.
                        val activeNetworkInfo =
                            (activity!!.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                        FlagLogger.log(4, "isConnected = ", "NWUtils", isConnected)
                        !isConnected
                    }
                    if (useConfiguredLogo) {
                        otConfiguration?.takeIf { it.pcLogo != null }?.let {
                            bannerLogo.setImageDrawable(it.pcLogo)
                        }
                    } else {
                        // The URL is routed through the proxy domain. A MalformedURLException
                        // yields a null proxied URL, but the raw logoUrl and the R.drawable.ic_ot
                        // resource are still passed on to e_2.loadImage.
                        val logoUrl = bProp.logo.value
                        val bannerLogoUrl = logoUrl.let {
                            try {
                                val bannerLogoObj = OTProxyType.BannerLogo(URL(it))
                                OTCustomConfigurator.getProxyDomainURLString(
                                    bannerLogoObj
                                )
                            } catch (ex: MalformedURLException) {
                                OTLogger.b(Log.ERROR, "TV_BANNER", "Error while fetching Banner Logo using proxy" + ex.message)
                                null
                            }
                        }

                        e_2.loadImage(R.drawable.ic_ot, bannerLogo, bannerLogoUrl, logoUrl, "Banner")
                    }
                }
            }

            // Banner background
            val bgColor = Color.parseColor(bProp.backgroundColor)
            // The bottom button row gets the same colour as the banner, so the moved buttons sit
            // on a matching background.
            bannerLayout.setBackgroundColor(bgColor)
            bottomButtonLayout.setBackgroundColor(bgColor)

            // Buttons
            e_2.styleButton(bProp.acceptAllButton, acceptButton)
            e_2.styleButton(bProp.rejectAllButton, rejectButton)
            e_2.styleButton(bProp.showPreferencesButton, managePrefsButton)
            // The vendor list button is styled only when its property exists; the other three are
            // styled unconditionally.
            bProp.vendorListButton?.let { e_2.styleButton(it, vendorListLinkButton) }

            // Close button
            val closeButton = bProp.closeButton
            // The close icon borrows the accept-all button's colours: it is styled unfocused here
            // and with this same property when it gains focus in onFocusChange.
            val focusCloseBtn = bProp.acceptAllButton

            applyCloseIconFocus(false, focusCloseBtn)
            // The close frame shows when any of its forms is on: a visible text button (visibility
            // 0 is View.VISIBLE), link mode, or a visible icon.
            if (closeButton.textButton?.visibility == 0 || closeButton.showAsLink ||
                closeButton.iconProperty.visibility == View.VISIBLE
            ) {
                closeLayout.visibility = View.VISIBLE
            } else {
                closeLayout.visibility = View.GONE
            }

            // The icon and its caption follow the icon property's visibility, and the voice-over
            // text serves as both the caption and the content description.
            closeIconText.text = closeButton.iconProperty.voiceOverText
            bannerCloseButton.visibility = closeButton.iconProperty.visibility
            closeIconText.visibility = closeButton.iconProperty.visibility
            bannerCloseButton.contentDescription = closeButton.iconProperty.voiceOverText

            // Close text button
            val tfcb = closeButton.textButton
            // With empty text the close text button keeps its layout visibility and look.
            // Otherwise it is shown and styled either as a button or, in link mode, with its text
            // colour against the banner background.
            if (!OTHelper.isNullOrEmpty(tfcb.text)) {
                closeTextButton.text = tfcb.text
                closeTextButton.visibility = View.VISIBLE
                if (!closeButton.showAsLink) {
                    e_2.styleButton(tfcb, closeTextButton)
                } else {
                    e_2.showAsLink(closeTextButton, tfcb.textColor, bProp.backgroundColor)
                }
            }

            // QR code
            try {
                // Inside run, url, show and textProperty resolve against the policy link. The QR
                // block is shown only when the show flag parses as true, the URL is non-empty and
                // ActivityChecks.isActive accepts the host with the OT_BANNER key; otherwise the
                // layout is hidden.
                bProp.policyLink.run {
                    val qrCodeUrl = url as String?
                    val qrShow = ConsentUtils.parseBooleanFlag(show) &&
                            !OTHelper.isNullOrEmpty(qrCodeUrl) &&
                            ActivityChecks.isActive(getActivity(), "OT_BANNER")

                    qrCodeLayout.visibility = if (qrShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    if (qrShow) {
                        // The QR layout takes focus only when an accessibility manager is enabled,
                        // so a screen reader can land on it and read its content description.
                        if (activity != null && accessibilityHelper != null &&
                            OtSdkHelper.getEnabledAccessibilityManager(activity!!) != null
                        ) {
                            qrCodeLayout.isFocusable = true
                            qrCodeLayout.isFocusableInTouchMode = true
                            qrCodeLayout.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        }

                        // The right column is forced visible here, also in the bottom layout,
                        // where onCreateView otherwise leaves its visibility as inflated.
                        rightButtonLayout.visibility = View.VISIBLE

                        // The QR code is drawn with the banner background colour and the
                        // description text colour, which may be null.
                        getActivity()?.let { act ->
                            OTQRCodeUtils.generateQrCode(
                                qrCodeUrl,
                                act,
                                bProp.backgroundColor,
                                bProp.description.textColor as String?,
                                qrCodeImage
                            )
                        }

                        ((textProperty as TextProperty).text as String?)?.let { text ->
                            if (!OTHelper.isNullOrEmpty(text)) {
                                qrCodeText.text = text
                            }
                        }

                        (bProp.description.textColor as String?)?.let { color ->
                            if (!OTHelper.isNullOrEmpty(color)) {
                                qrCodeText.setTextColor(Color.parseColor(color))
                            }
                        }

                        // The label's <X> placeholder, matched ignoring case, is replaced by the
                        // QR caption: for example, a label "Scan <X>" with the caption "privacy"
                        // gives "Scan privacy".
                        qrCodeText.text?.let { qrText ->
                            qrCodeLayout.contentDescription = bProp.qrCodeAriaLabel.replace(
                                "<X>",
                                qrText.toString(),
                                true
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the QR steps, such as a bad colour string, is logged and leaves
                // the QR views in whatever state they reached; the focus request below still runs.
                ErrorLogger.log(
                    e,
                    "setQRCodeIfConfigured() : ",
                    "TV_BANNER"
                )
            }

            // Saved index 0 picks the first visible action button or close control; any other
            // index goes to focusSavedButton.
            if (focusedButtonIndex == 0) {
                requestInitialFocus(bProp.closeButton)
            } else {
                focusSavedButton()
            }
        }

        // Posted so TvBannerFocusRunnable runs on the UI thread after this creation pass, once the
        // view hierarchy is attached.
        nestedScrollView.post(TvBannerFocusRunnable(this, 0))


        // With a screen reader active, the same focus choice is made again, both titles are marked
        // as headings, and a visible banner title becomes focusable so it can be read.
        if (activity != null && accessibilityHelper != null &&
            OtSdkHelper.getEnabledAccessibilityManager(activity!!) != null) {

            if (focusedButtonIndex == 0) {
                bannerUiProperty?.closeButton?.let { requestInitialFocus(it) }
            } else {
                focusSavedButton()
            }

            ViewCompat.setAccessibilityHeading(iabTitle, true)
            ViewCompat.setAccessibilityHeading(bannerTitle, true)
            if (bannerTitle.visibility == View.VISIBLE) {
                bannerTitle.isFocusableInTouchMode = true
                bannerTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        // Accessibility delegates
        managePrefsButton.setAccessibilityDelegate(TvAccessibilityDelegate(this, 0))
        acceptButton.setAccessibilityDelegate(TvAccessibilityDelegate(this, 1))
        rejectButton.setAccessibilityDelegate(TvAccessibilityDelegate(this, 2))
        vendorListLinkButton.setAccessibilityDelegate(TvAccessibilityDelegate(this, 3))
        closeTextButton.setAccessibilityDelegate(TvAccessibilityDelegate(this, 4))
        bannerCloseButton.setAccessibilityDelegate(TvAccessibilityDelegate(this, 5))


        // D-pad left never leaves the title, and right is pinned too when neither close control is
        // visible.
        bannerTitle.nextFocusLeftId = bannerTitle.id
        if (!isCloseButtonVisible()){
            bannerTitle.nextFocusRightId = bannerTitle.id
        }

        // Right from a detail view goes to the right bridge in the right-column layout. In the
        // bottom layout it goes there only when a close control is visible, or when a screen
        // reader is on and the QR code shows; otherwise it stays on the view. For example, in the
        // bottom layout with no close control and no screen reader, pressing right on the
        // description keeps focus there.
        for (view in focusableViews) {

            if (!isBottomButtonLayout) {
                view.nextFocusRightId = R.id.banner_accessibility_focus_bridge_right

            } else {
                if (isCloseButtonVisible()){
                    view.nextFocusRightId = R.id.banner_accessibility_focus_bridge_right
                }else {
                    val accessibilityManager: AccessibilityManager? =
                        accessibilityHelper?.let {
                            OtSdkHelper.getEnabledAccessibilityManager(
                                activity!!
                            )
                        }
                    if (accessibilityManager != null && isQrCodeVisible()) {
                        view.nextFocusRightId = R.id.banner_accessibility_focus_bridge_right

                    }else{
                        view.nextFocusRightId = view.id
                    }
                }


            }
        }
        // D-pad left never leaves a detail view, whichever layout is in use.
        for (view in focusableViews) {
            view.nextFocusLeftId = view.id
        }

        inflatedView.accessibilityDelegate = RootViewAccessibilityDelegate(1)

        return inflatedView
    }

    /**
     * Each action button records its number in lastFocusedButton when it gains focus, and is
     * restyled through e_2.C with its own property on both gain and loss. Losing focus leaves
     * lastFocusedButton as it was, so it keeps the last button that had focus.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view.id == R.id.btn_accept_TV) {
            if (hasFocus) {
                lastFocusedButton = 1
            }
            e_2.C(
                hasFocus,
                acceptButton,
                bannerUiProperty?.acceptAllButton
            )
        }
        if (view.id == R.id.btn_reject_TV) {
            if (hasFocus) {
                lastFocusedButton = 2
            }
            e_2.C(
                hasFocus,
                rejectButton,
                bannerUiProperty?.rejectAllButton
            )
        }
        if (view.id == R.id.btn_mp_TV) {
            if (hasFocus) {
                lastFocusedButton = 3
            }
            e_2.C(
                hasFocus,
                managePrefsButton,
                bannerUiProperty?.showPreferencesButton
            )
        }
        if (view.id == R.id.btn_VL_link_TV) {
            if (hasFocus) {
                lastFocusedButton = 4
            }
            e_2.C(
                hasFocus,
                vendorListLinkButton,
                bannerUiProperty?.vendorListButton
            )
        }

        // Link styling is used only when showAsLink is exactly true; false or null takes the
        // button-style path. Nothing happens when the text button property is null.
        if (view.id == R.id.tv_close_banner_text) {

            val tfcb = bannerUiProperty?.closeButton?.textButton

            tfcb?.let { closeProp ->
                if (bannerUiProperty?.closeButton?.showAsLink != true) {
                    e_2.C(hasFocus, closeTextButton, closeProp)
                } else {
                    e_2.styleLinkButton(hasFocus,
                        closeTextButton,
                        closeProp,
                        bannerUiProperty?.closeButton?.imageColor,
                        bannerUiProperty?.backgroundColor)
                }
            }
        }

        // Restyled with the accept-all property, matching the unfocused styling applied in
        // onCreateView.
        if (view.id == R.id.tv_close_banner) {
            bannerUiProperty?.acceptAllButton?.let { fcb ->
                applyCloseIconFocus(hasFocus, fcb)
            }
        }

    }


    /**
     * Actions fire only when e_2.d yields KEYCODE_DPAD_LEFT for the event; the numbers passed to
     * onAction are interpreted by the listener. Only the vendor list branch consumes the event by
     * returning true. The others return false, so the system's own key handling still proceeds.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {


        if (view.id == R.id.btn_accept_TV && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            listener?.onAction(11)
        }

        if (view.id == R.id.btn_reject_TV && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            listener?.onAction(12)
        }

        if (view.id == R.id.btn_mp_TV && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Manage preferences is the one action that calls loadDataOrFallback(true) instead of
            // onAction.
            listener?.loadDataOrFallback(true)
        }

        if (view.id == R.id.tv_close_banner && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            listener?.onAction(13)
        }

        if (view.id == R.id.tv_close_banner_text && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            listener?.onAction(16)
        }

        if (view.id == R.id.btn_VL_link_TV && e_2.d(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            listener?.onAction(15)
            return true
        }
        return false
    }


    /**
     * Interrupts speech only when the manager exists and is enabled; any failure is logged through
     * p_2.q rather than thrown, so the pause itself is not disrupted.
     */
    override fun onPause() {
        super.onPause()
        try {
            // Stop ongoing accessibility announcements
            if (activity != null && accessibilityHelper != null) {
                val accessibilityManager = OtSdkHelper.getEnabledAccessibilityManager(activity!!)
                if (accessibilityManager != null && accessibilityManager.isEnabled) {
                    accessibilityManager.interrupt()
                }
            }
        } catch (e: Exception) {
            p_2.q(
                "Error stopping accessibility reading: ",
                e,
                6,
                "OTBannerTVFragment"
            )
        }
    }

    /**
     * Relies on focusableViews as filled by onCreateView, which runs before this.
     */
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Walks focusableViews from the end, with i counting from size down to 1 and indexing i -
        // 1, to find the last visible view whose parent is visible or is not a ViewGroup. Down and
        // forward from that view go to the down redirector in the bottom layout and stay on it
        // otherwise. For example, if the after-DPD text is gone but the IAB description shows, the
        // IAB description gets the pin. A visible RecyclerView ends the search without a pin.
        for (i in focusableViews.size downTo 1) {
            val v = focusableViews[i - 1]
            if (v.visibility == View.VISIBLE) {
                OTLogger.b(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentLocking the Focus to the last visible item $i"
                )
                OTLogger.b(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentLocking the Focus to the last visible item ${v::class.java.name}"
                )
                if (v is RecyclerView) {
                    break
                }
                val parentView = v.parent
                if (parentView !is ViewGroup || parentView.visibility == View.VISIBLE) {
                    OTLogger.b(
                        Log.DEBUG,
                        "pcTvDownFocusLockedView",
                        "OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : ${v::class.java.name}"
                    )
                    if (isBottomButtonLayout){
                        v.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                        v.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                    } else {
                        v.nextFocusDownId = v.id
                        v.nextFocusForwardId = v.id
                    }
                    break
                }
            }
        }
        // Forward scan from index 0: the first visible TextView whose parent is visible or is not
        // a ViewGroup becomes firstFocusedDetailViewItem.
        for (i in 0 until focusableViews.size) {
            val v = focusableViews[i]
            if (v.visibility == View.VISIBLE) {
                OTLogger.b(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentChecking the first visible item $i"
                )
                OTLogger.b(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentChecking the first visible item ${v::class.java.name}"
                )
                // The scroll pane is not a TextView, so firstFocusedDetailViewItem is always one of
                // the text views, and stays unset if none is visible.
                if (v is TextView) {
                    val parentView = v.parent
                    if (parentView !is ViewGroup || parentView.visibility == View.VISIBLE) {
                        OTLogger.b(
                            Log.DEBUG,
                            "pcTvDownFocusLockedView",
                            "OTBannerTVFragmentFirst visible view , view : ${v::class.java.name}"
                        )
                        firstFocusedDetailViewItem = v
                        break
                    }
                }
            }
        }
        // Only an entry with index 0 is announced: the title text, then ". ", then the banner's
        // announcement text, spoken after a short delay.
        if (focusedButtonIndex == 0) {
            activity?.let {
                val announcement =
                    bannerTitle.text.toString() + ". " + bannerUiProperty?.accessibilityAnnouncement
                OtSdkHelper.announceTextAfterShortDelay(it, announcement)
            }
        }

    }

    /**
     * Only View.VISIBLE counts; INVISIBLE or GONE on both controls means no close control is
     * shown.
     */
    fun isCloseButtonVisible(): Boolean {
        return closeTextButton.visibility == View.VISIBLE || bannerCloseButton.visibility == View.VISIBLE
    }

    /**
     * Reads the visibility that the QR block in onCreateView set.
     */
    fun isQrCodeVisible(): Boolean {
        return qrCodeLayout.visibility == View.VISIBLE
    }


    /**
     * Uses the argument numbering, not lastFocusedButton's: 1 is manage preferences and 2 the
     * vendor list link. Any other value leaves focus alone.
     */
    fun focusSavedButton() {
        // Restore initial focus to a button
        when (focusedButtonIndex) {
            1 -> {
                managePrefFocused = true
                managePrefsButton.requestFocus()
            }

            2 -> {
                vendorListLinkButton.requestFocus()
            }
        }
    }

    /**
     * Priority order is accept, then reject, then manage preferences, taking the first whose
     * property is visible (0 is View.VISIBLE); then the close icon, then the close text. For
     * example, with accept hidden and reject visible, reject gets focus and closeButtonFocused is
     * not touched. A null bannerUiProperty skips the three action buttons and goes straight to the
     * close checks.
     */
    fun requestInitialFocus(closeButton: CloseButtonProperty) {
        when {
            bannerUiProperty?.acceptAllButton?.visibility == 0 -> acceptButton.requestFocus()
            bannerUiProperty?.rejectAllButton?.visibility == 0 -> rejectButton.requestFocus()
            bannerUiProperty?.showPreferencesButton?.visibility == 0 -> managePrefsButton.requestFocus()
            else -> {
                when {
                    closeButton.visibility == 0 -> {
                        closeButtonFocused = true
                        bannerCloseButton.requestFocus()
                    }

                    closeButton.textButton.visibility == 0 -> {
                        closeButtonFocused = true
                        closeTextButton.requestFocus()
                    }

                    else -> { closeButtonFocused = false }
                }
            }
        }
    }

    /**
     * Focused styling is applied only when the property has both a focus colour and a focus text
     * colour; otherwise the icon keeps its current look. When unfocused, the icon is restyled and
     * its caption is coloured with the description text colour.
     */
    fun applyCloseIconFocus(isFocused: Boolean, property: ButtonProperty) {
        val closeIconColor = bannerUiProperty?.description?.textColor as String?

        if (isFocused) {
            if (!OTHelper.isNullOrEmpty(property.focusColor) &&
                !OTHelper.isNullOrEmpty(property.focusTextColor)
            ) {
                e_2.styleIconButton(true, property, bannerCloseButton, closeIconColor)
            }
        } else {
            e_2.styleIconButton(false, property, bannerCloseButton, closeIconColor)
            closeIconText.setTextColor(Color.parseColor(closeIconColor))
        }
    }

    /**
     * Catches any exception and logs it instead, including the one thrown when progressBar has not
     * been assigned yet because onCreateView has not run.
     */
    fun hideProgressBar() {
        try {
            progressBar.visibility = View.GONE
        } catch (e: Exception) {
            p_2.q(
                "Error hiding progress bar: ",
                e,
                6,
                "OTBannerTVFragment"
            )
        }
    }


    /**
     * A null property changes nothing, and null or empty text hides the view. Otherwise the view
     * is shown and coloured from the property, with Color.GRAY passed as the default; its text is
     * filled only when activity is set.
     */
    fun applyTextProperty(textView: TextView?, textProperty: TextProperty?) {
        textProperty?.let { prop ->
            if ((prop.text as String?).isNullOrEmpty()) {
                textView?.visibility = android.view.View.GONE
            } else {
                textView?.apply {
                    visibility = android.view.View.VISIBLE
                    setTextColor(
                        parseColorOrDefault(
                            android.graphics.Color.GRAY,
                            prop.textColor as String?
                        )
                    )
                }

                activity?.let {
                    textView?.let { tv ->
                        populate(it, tv, prop.text as String?)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun configureButtonFocus(button: Button, routed: Boolean): Boolean {
            var localRouted = routed
            if (button.visibility == View.VISIBLE) {

                button.nextFocusUpId = R.id.banner_accessibility_out_of_button
                button.nextFocusDownId = button.id
                button.nextFocusForwardId = button.id
                if (!localRouted) {
                    button.nextFocusLeftId = button.id
                    localRouted = true
                }
            }

            return localRouted
        }

        @JvmStatic
        fun chooseFocusableButton(
            btn1: Button,
            btn2: Button,
            redirected: Boolean
        ): Button {
            var focusableView = btn2
            if (btn1.visibility == View.VISIBLE) {

                if (redirected) {
                    btn1.nextFocusLeftId = R.id.banner_accessibility_out_of_button
                } else {
                    btn1.nextFocusLeftId = btn1.id
                }
                btn1.nextFocusRightId = btn1.id
                focusableView = btn1
            }
            return focusableView
        }
    }
}
