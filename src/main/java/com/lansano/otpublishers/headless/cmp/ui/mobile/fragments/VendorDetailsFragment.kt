/*
 * Builds a bottom-sheet screen for one vendor in a fixed order: onCreate creates the SDK once and
 * retains the instance, onCreateView parses the vendor-list config, binds the views and wires the
 * listeners, and r() fetches the vendor JSON and fills each section. That JSONObject is the state
 * the switches share: taps write consentStatus and legIntStatus into it through onClickConsent,
 * and onResume copies both back onto the switches. dialogUtils is set only once the views are
 * bound, and it marks that colouring calls may touch them. A vendor with a storage-disclosure URL
 * also triggers an asynchronous GET whose response goes to a DisclosureConsumer.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import accessibility.AccessibilityText
import android.app.Dialog
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.p_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import consent.util.ConsentUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.CommonLookProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterProperty
import com.lansano.otpublishers.headless.UI.UIProperty.HostUiCustomization
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.adapter.VendorPurposeListAdapter
import com.lansano.otpublishers.headless.UI.extensions.OTDialogUtils
import com.lansano.otpublishers.headless.UI.extensions.ScreenLayout
import com.lansano.otpublishers.headless.UI.extensions.ThemeModeContext
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PolicyModel
import dialogs.BaseDialogFragment
import json.JsonUtils
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import se.sfbio.mobile.android.R
import uiutil.VendorListUiProperty

/**
 * Bottom-sheet fragment that shows one IAB vendor's details. The vendor comes from the "vendorId"
 * argument. The fragment styles every label from vendorListUi and mirrors the vendor's consent and
 * legitimate-interest state on two switches.
 */
class VendorDetailsFragment : BaseDialogFragment(), View.OnClickListener {
    private lateinit var featureTitle: TextView
    private lateinit var spPurposeTitle: TextView
    private lateinit var spFeatureTitle: TextView
    private lateinit var consentSwitchTitle: TextView
    private lateinit var legIntSwitchTitle: TextView
    private lateinit var cookieLifespanLabel: TextView
    private lateinit var cookieLifespanValue: TextView
    private lateinit var cookieLifespanDesc: TextView
    private lateinit var disclosureLabel: TextView
    private lateinit var domainUsedTitle: TextView
    private lateinit var domainsRv: RecyclerView
    private lateinit var disclosureLyt: RelativeLayout
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var vendorDetailBack: ImageView
    /**
     * Created in onCreate only when an activity is attached. Because retainInstance keeps this
     * fragment, the same SDK object is reused after a rotation, and r() calls getVendorDetails on
     * it.
     */
    private var sdk: OTPublishersHeadlessSDK? = null
    /**
     * The vendor JSON fetched by r(), and the only record of the two switch states here:
     * onClickConsent edits it in place and onResume reads it back. It stays null until a vendor is
     * found.
     */
    private var vendor: JSONObject? = null
    private lateinit var vdConsentToggle: SwitchCompat
    private lateinit var vdLIToggle: SwitchCompat
    private lateinit var purposeRv: RecyclerView
    private lateinit var declarationRv: RecyclerView
    private lateinit var liPurposeRv: RecyclerView
    private lateinit var featureRv: RecyclerView
    private lateinit var spFeatureRv: RecyclerView
    private lateinit var spPurposeRv: RecyclerView
    private lateinit var disclosureRv: RecyclerView
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var vdLinearLyt: LinearLayout
    private lateinit var scrollablePurposes: LinearLayout
    private var vendorId: String? = null
    var opener: VendorDetailsOpener? = null
    private lateinit var consentView: View
    private lateinit var listView: View
    private var declarationListColor: String? = null
    /**
     * Colour for a checked switch, copied from vendorListUi in onCreateView. onToggle and onResume
     * both pass it to setSwitchColors, so both paths colour a checked switch the same way.
     */
    private var toggleActiveColor: String? = null
    /**
     * Privacy-notice URL that r() takes from the vendor's urls.privacy, or "" when urls is missing
     * or empty. onClick opens it when the privacy link is tapped.
     */
    private var q: String? = null
    /**
     * Colour for an unchecked switch, copied from vendorListUi in onCreateView together with the
     * active colour.
     */
    private var toggleInactiveColor: String? = null
    /**
     * Legitimate-interest claim URL that r() takes from urls.legIntClaim, with the same ""
     * fallback. onClick opens it when the LI link is tapped.
     */
    private var r: String? = null
    private var toggleThumbColor: String? = null
    private lateinit var vendorsName: TextView
    /**
     * Label and colour styles for the whole screen. It is null when no config was parsed, and in
     * that case onCreateView returns before r() runs.
     */
    private var vendorListUi: VendorListUiProperty? = null
    private lateinit var policyURLTextView: TextView
    /**
     * Set from outside before the view is created. onCreateView passes it to prepareContext to
     * choose the UI mode, and r() hands it to every list adapter and to showPoweredBy.
     */
    var otConfiguration: OTConfiguration? = null
    private lateinit var liPolicyURLTextView: TextView
    /**
     * Taken from HostUiCustomization in onCreateView. r() reads only its underlineLinks flag, to
     * decide whether the two links are underlined.
     */
    private var commonLook: CommonLookProperty? = null
    private lateinit var purposeTitle: TextView
    var dialogUtils: OTDialogUtils? = null
    private lateinit var declarationTitle: TextView
    var userActionListener: com.lansano.otpublishers.headless.Internal.Event.UserActionListener? = null
    private lateinit var retentionTitle: TextView
    private lateinit var otPoweredByLogo: TextView
    private lateinit var standardRetentionDetail: TextView
    /**
     * The parsed vendor-list config, from which r() takes section titles, link texts, lifespan and
     * retention labels. Any label read through it may be null, and each section handles that case
     * on its own.
     */
    var policyModel: PolicyModel? = null
    private lateinit var liPurposeTitle: TextView
    /**
     * Optional and set from outside. When it is present, r() lets its item-title colour override
     * the vendor-name colour and passes its dialogUIProperty to showPoweredBy.
     */
    var pcData: PcData? = null

    /**
     * The dialog is only captured once it is shown. bottomSheetDialog is lateinit, so reading it
     * before the show listener has run throws UninitializedPropertyAccessException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class builds the dialog. This override only adds the show listener, so the
        // returned object is the base dialog unchanged.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            bottomSheetDialog = d
        }
        return dialog
    }

    /**
     * Dispatches on view id. A link whose URL field is still null does nothing when clicked.
     */
    override fun onClick(view: View) {
        // Only the back button and the two link views register this fragment as their click
        // listener in onCreateView, so only those ids reach here. Any other id falls through all
        // three branches.
        val id = view.id
        if (id == R.id.vendor_detail_back) {
            // Dismisses this sheet first, then calls f() on the view model reached through opener.
            // When opener is null, only the dismiss happens.
            dismiss()
            opener?.let {
                it.vendorList.r.value.f()
            }
        } else if (id == R.id.VD_vendors_privacy_notice) {
            // After r(), q may hold "" rather than null. In that case r() has already set the
            // privacy link to GONE, so the link cannot receive the click.
            q?.let {
                com.lansano.otpublishers.headless.Internal.SdkUtils.openLink(
                    requireContext(),
                    it
                )
            }
        } else if (id == R.id.VD_vendors_li_privacy_notice) {
            // r holds the claim URL read by r(), and openLink receives it exactly as it was
            // stored, with no further check here.
            r?.let {
                com.lansano.otpublishers.headless.Internal.SdkUtils.openLink(
                    requireContext(),
                    it
                )
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // dialogUtils is set only in onCreateView after all views are bound, so layout is reapplied
        // only once a view exists. This also relies on bottomSheetDialog having been captured.
        if (dialogUtils != null) {
            OTDialogUtils.updateDialogLayout(
                activity,
                bottomSheetDialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including sdk, vendor and the parsed config, across configuration
        // changes instead of recreating it.
        retainInstance = true
        // The SDK is created once. With no activity, sdk stays null, getVendorDetails is never
        // called, vendor stays null and all vendor sections are skipped.
        if (sdk == null && activity != null) {
            sdk = OTPublishersHeadlessSDK(requireActivity())
        }
        // Runs on every creation, even when no activity is attached. It hands this fragment, the
        // activity and the "OT_VENDOR_DETAILS" tag to setupDialogFragment before any view exists.
        OTDialogUtils.setupDialogFragment(this, activity, "OT_VENDOR_DETAILS")
    }

    /**
     * When the vendor-list config cannot be parsed, this returns null and the fragment has no
     * view. Otherwise the steps run in order: UI mode and host styles, config parse and merge,
     * inflation and binding, listeners, and then r(). r() must come last because it touches every
     * bound view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context
        // uiMode is derived from the context and otConfiguration. It feeds both ThemeModeContext
        // and CmpUiParser, so both work from the same mode value.
        val uiMode = OTDialogUtils.prepareContext(requireContext(), otConfiguration)
        val sdkContext = requireContext()
        // sdkData supplies two things: the commonLook kept for link underlining, and the custom
        // styles merged into the parsed config just below.
        val sdkData = HostUiCustomization(
            16,
            sdkContext
        )
        ThemeModeContext(
            uiMode,
            sdkContext
        )
        commonLook = sdkData.commonLook()
        val parserContext = requireContext()
        val uiConfig = sdkData.customStyles()
        // getVendorListData can return null. In that case the style merge is skipped and the
        // method returns no view.
        val config: PolicyModel? =
            CmpUiParser(
                uiMode,
                1,
                parserContext
            )
                .getVendorListData()
        // The parsed config's text properties are merged with the SDK UI config before being kept
        // in vendorListUi.
        if (config != null) {
            config.vendorListUi = com.lansano.otpublishers.headless.Internal.Helper.f_2.withCustomStyles(
                uiConfig,
                config.vendorListUi, sdkData.commonLook()
            )
        }
        // Assigned before the null check, so a failed parse clears any policyModel that a retained
        // instance still held from an earlier view, instead of leaving stale labels behind.
        policyModel = config
        val v: View
        // With no parsed config, no view is built and r() never runs. The lateinit views stay
        // unset, and onResume stays a no-op because vendor is still null.
        if (config != null) {
            vendorListUi = config.vendorListUi
        } else {
            return null
        }
        // Both branches inflate the same layout. Only the inflater differs: when the y check
        // holds, the layout is inflated under Theme_AppCompat_Light_NoActionBar.
        v =
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(requireContext())) {
                val themedInflater =
                    p_2.themedInflater(
                        requireContext(),
                        R.style.Theme_AppCompat_Light_NoActionBar,
                        inflater
                    )
                themedInflater.inflate(
                    R.layout.ot_vendors_details_fragment,
                    container, false
                )

            } else {
                inflater.inflate(R.layout.ot_vendors_details_fragment, container, false)
            }
        // Each target is a non-null lateinit property. If the layout lacks one of these ids, the
        // null from findViewById fails with NullPointerException at the assignment, not later in
        // r().
        vendorsName = v.findViewById(R.id.VD_vendor_name)
        policyURLTextView = v.findViewById(R.id.VD_vendors_privacy_notice)
        liPolicyURLTextView = v.findViewById(R.id.VD_vendors_li_privacy_notice)
        vendorDetailHeader = v.findViewById(R.id.vendor_detail_header)
        vendorDetailContent = v.findViewById(R.id.vendor_detail_RL)
        val pageTitle = v.findViewById<TextView>(R.id.VD_page_title)
        vendorDetailBack = v.findViewById(R.id.vendor_detail_back)
        vdConsentToggle = v.findViewById(R.id.VD_consent_switch)
        vdLIToggle = v.findViewById(R.id.VD_LI_switch)
        vdLinearLyt = v.findViewById(R.id.vd_linearLyt)
        consentSwitchTitle = v.findViewById(R.id.VD_consent_title)
        legIntSwitchTitle = v.findViewById(R.id.VD_LISwitch_title)
        // onResume hides consentView together with the consent switch, and listView together with
        // the LI switch, whenever the matching status is neither 1 nor 0.
        consentView = v.findViewById(R.id.name_view)
        listView = v.findViewById(R.id.consent_title_view)
        purposeRv = v.findViewById(R.id.vd_purpose_rv)
        declarationRv = v.findViewById(R.id.vd_declaration_rv)
        liPurposeRv = v.findViewById(R.id.vd_liPurpose_rv)
        featureRv = v.findViewById(R.id.vd_feature_rv)
        spFeatureRv = v.findViewById(R.id.vd_spFeature_rv)
        spPurposeRv = v.findViewById(R.id.vd_SpPurpose_rv)
        purposeTitle = v.findViewById(R.id.VD_purpose_title)
        declarationTitle = v.findViewById(R.id.VD_declaration_title)
        retentionTitle = v.findViewById(R.id.VD_retention_title)
        standardRetentionDetail = v.findViewById(R.id.VD_standard_retention_title)
        liPurposeTitle = v.findViewById(R.id.VD_LIPurpose_title)
        featureTitle = v.findViewById(R.id.VD_Feature_title)
        spFeatureTitle = v.findViewById(R.id.VD_SpFeature_title)
        spPurposeTitle = v.findViewById(R.id.VD_SpPurpose_title)
        cookieLifespanLabel = v.findViewById(R.id.VD_lifespan_label)
        cookieLifespanValue = v.findViewById(R.id.VD_lifespan_value)
        cookieLifespanDesc = v.findViewById(R.id.VD_lifespan_desc)
        disclosureLyt = v.findViewById(R.id.disclosure_RL)
        disclosureLabel = v.findViewById(R.id.VD_disclosure_title)
        disclosureRv = v.findViewById(R.id.VD_disclosure_rv)
        scrollablePurposes = v.findViewById(R.id.scrollable_content)
        otPoweredByLogo = v.findViewById(R.id.view_powered_by_logo)
        domainUsedTitle = v.findViewById(R.id.VD_domain_used_title)
        domainsRv = v.findViewById(R.id.VD_domains_rv)
        ScreenLayout.applyDirection(
            "VendorDetail",
            config.useRTL,
            v
        )
        // dialogUtils becomes non-null only after the views above are bound. onToggle, onResume and
        // onConfigurationChanged use it as the signal that views exist.
        dialogUtils = OTDialogUtils(10)
        // All three views share onClick, which picks its branch from the view id.
        policyURLTextView.setOnClickListener(this)
        liPolicyURLTextView.setOnClickListener(this)
        vendorDetailBack.setOnClickListener(this)
        // Switch colours from vendorListUi: toggleActiveColor is used for the checked state,
        // toggleInactiveColor for the unchecked state, and toggleThumbColor (the thumb colour,
        // which the consent data does not give) is passed in both cases.
        toggleActiveColor = vendorListUi?.toggleActiveColor
        toggleInactiveColor = vendorListUi?.toggleInactiveColor
        // Checked-change listeners also fire when onResume sets isChecked and the state really
        // changes, so a switch is recoloured whether the user or the code flips it. Code 0 here
        // selects the consent switch and code 1 the LI switch.
        vdConsentToggle.setOnCheckedChangeListener { _, isChecked ->
            onToggle(
                isChecked,
                0
            )
        }
        vdLIToggle.setOnCheckedChangeListener { _, isChecked ->
            onToggle(
                isChecked,
                1
            )
        }
        // The click listener fires only on user taps, so only taps write back into vendor. Checked
        // sends code 0 (consentStatus 1) and unchecked sends code 1 (consentStatus 0).
        vdConsentToggle.setOnClickListener { v1: View? ->
            OTLogger.b(
                3,
                "VendorDetail",
                "consent onClick " + vdConsentToggle.isChecked
            )
            // CompoundButton toggles before it calls the click listener, so isChecked already
            // holds the new state. For example, a tap on an unchecked switch reads true and stores
            // consentStatus 1 through code 0.
            if (vdConsentToggle.isChecked) {
                OTLogger.b(3, "VendorDetail", "consent onClick true ")
                onClickConsent(0)
            } else {
                OTLogger.b(3, "VendorDetail", "consent onClick false ")
                onClickConsent(1)
            }
        }
        vdLIToggle.setOnClickListener { v1: View? ->
            OTLogger.b(
                3,
                "VendorDetail",
                "LI Toggle onClick " + vdLIToggle.isChecked
            )
            // The LI switch follows the same pattern: checked sends code 2, which stores
            // legIntStatus 1, and unchecked sends code 3, which stores 0.
            if (vdLIToggle.isChecked) {
                onClickConsent(2)
            } else {
                onClickConsent(3)
            }
        }
        // A failure while rendering is logged, not rethrown. The view is still returned, possibly
        // with only part of its content filled.
        try {
            r()
        } catch (e: Exception) {
            p_2.logError(
                "Rendering Vendor detail UI with OT data failed - ",
                e,
                "VendorDetail"
            )
        }
        return v
    }

    /**
     * Maps the code to a JSON edit on vendor: 0 sets consentStatus 1, 1 sets it 0, 2 sets
     * legIntStatus 1, 3 sets it 0. Any other code is only logged. Nothing happens while vendor is
     * null.
     */
    private fun onClickConsent(consentType: Int) {
        try {
            // Each pair of codes shares one branch, and the lower code of the pair means checked.
            // For example, code 3 reaches the second branch, fails the consentType == 2 test and
            // stores legIntStatus 0.
            when (consentType) {
                0, 1 -> {
                    // The change is made on the in-memory vendor object, which is the same object
                    // onResume reads back on the next resume.
                    vendor?.put("consentStatus", if (consentType == 0) 1 else 0)
                }

                2, 3 -> {
                    vendor?.put("legIntStatus", if (consentType == 2) 1 else 0)
                }

                else -> OTLogger.b(
                    3,
                    "PreferenceCenterVendorsFragment",
                    "unknown consent type encountered"
                )
            }
        } catch (e: JSONException) {
            OTLogger.b(
                6,
                "VendorDetail",
                "error while updating consent info: $e"
            )
        }
    }

    /**
     * Restores both switches from vendor each time the fragment resumes. vendor stays null until
     * r() has loaded a vendor, so before that this does nothing.
     */
    override fun onResume() {
        super.onResume()
        // details is a local snapshot, so the null check holds for the rest of this block even if
        // the vendor field changes. r() replaces vendor each time it runs.
        val details = vendor
        if (details != null) {
            try {
                // getInt throws JSONException when "consentStatus" is missing or cannot be read as
                // an int, although a string such as "1" is still accepted. Any throw lands in the
                // catch below.
                val consent = details.getInt("consentStatus")
                // Both statuses are read before either switch is touched. A missing "legIntStatus"
                // therefore throws here, and the consent switch is left as it was too.
                val legIntValue: Int? = vendor?.getInt("legIntStatus")
                if (consent == 1) {
                    // If the switch was unchecked, this fires the checked-change listener and
                    // onToggle recolours it. The explicit setSwitchColors below covers the case
                    // where the switch was already checked, so no listener fires.
                    vdConsentToggle.isChecked = true
                    if (dialogUtils != null) {
                        OTDialogUtils.setSwitchColors(
                            requireContext(),
                            vdConsentToggle,
                            toggleThumbColor,
                            toggleActiveColor
                        )
                    }
                } else if (consent == 0) {
                    vdConsentToggle.isChecked = false
                    if (dialogUtils != null) {
                        OTDialogUtils.setSwitchColors(
                            requireContext(),
                            vdConsentToggle,
                            toggleThumbColor,
                            toggleInactiveColor
                        )
                    }
                } else {
                    // A status other than 1 or 0 (for example -1) hides the switch, its title and
                    // its divider.
                    vdConsentToggle.visibility = View.GONE
                    consentSwitchTitle.visibility = View.GONE
                    consentView.visibility = View.GONE
                }
                // legIntValue is read through vendor?, so its type is nullable. A null is handled
                // like any status other than 1 or 0, and it hides the LI switch together with its
                // title and divider.
                if (legIntValue != null && legIntValue == 1) {
                    vdLIToggle.isChecked = true
                    if (dialogUtils != null) {
                        OTDialogUtils.setSwitchColors(
                            requireContext(),
                            vdLIToggle,
                            toggleThumbColor,
                            toggleActiveColor
                        )
                    }
                } else if (legIntValue != null && legIntValue == 0) {
                    vdLIToggle.isChecked = false
                    if (dialogUtils != null) {
                        OTDialogUtils.setSwitchColors(
                            requireContext(),
                            vdLIToggle,
                            toggleThumbColor,
                            toggleInactiveColor
                        )
                    }
                } else {
                    vdLIToggle.visibility = View.GONE
                    legIntSwitchTitle.visibility = View.GONE
                    listView.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Failures are logged at level 6 and then swallowed. Each switch keeps the state
                // and colour it had when the exception was thrown.
                p_2.q(
                    "error while setting toggle values",
                    e,
                    6,
                    "VendorDetail"
                )
            }
        }
    }

    /**
     * toggleName 0 means the consent switch and any other value means the LI switch. Does nothing
     * until dialogUtils is set.
     */
    private fun onToggle(isChecked: Boolean, toggleName: Int) {
        OTLogger.b(3, "VendorDetail", "toggle action $isChecked")
        if (dialogUtils == null) {
            return
        }
        // Checked takes toggleActiveColor and unchecked takes toggleInactiveColor, the same
        // pairing onResume uses, so both paths give a switch the same look for a given state.
        if (isChecked) {
            if (toggleName == 0) {
                OTDialogUtils.setSwitchColors(requireContext(), vdConsentToggle, toggleThumbColor, toggleActiveColor)
            } else {
                OTDialogUtils.setSwitchColors(requireContext(), vdLIToggle, toggleThumbColor, toggleActiveColor)
            }
        } else {
            if (toggleName == 0) {
                OTDialogUtils.setSwitchColors(requireContext(), vdConsentToggle, toggleThumbColor, toggleInactiveColor)
            } else {
                OTDialogUtils.setSwitchColors(requireContext(), vdLIToggle, toggleThumbColor, toggleInactiveColor)
            }
        }
    }

    /**
     * Styles every label from vendorListUi, then loads the vendor through sdk with type "iab". Each
     * list section is made visible only when its array has at least one entry.
     */
    private fun r() {
        // When vendorListUi is null, this whole styling block is skipped and the labels keep their
        // layout text and colours. The vendor sections further down still run.
        val properties = vendorListUi
        if (properties != null) {
            // The colour from pcData is applied after q() has set the default colour, so when it is
            // present and non-empty it takes precedence.
            q(vendorsName, properties.title as TextProperty)
            val cmpConfig = pcData
            if (cmpConfig != null) {
                // itemTitle and its colour may each be null, and an empty colour is skipped. An
                // unparsable colour makes parseColor throw IllegalArgumentException, which ends
                // r().
                val nameProperty = cmpConfig.dialogUIProperty.itemTitle
                if (nameProperty != null) {
                    val color = nameProperty.textColor as String?
                    if (color != null && color.isNotEmpty()) {
                        vendorsName.setTextColor(Color.parseColor(color))
                    }
                }
            }
            // The two switch titles take their own text properties. The same properties also
            // provide the switches' content descriptions further down.
            q(consentSwitchTitle, properties.consentToggle as TextProperty)
            q(legIntSwitchTitle, properties.legitInterestToggle as TextProperty)
            val linkProperty = properties.link as LinkProperty
            val textProperty = linkProperty.textProperty as TextProperty
            // Both links share the link's text style. The text that q puts on them is replaced
            // below with policyUrl and legIntClaimPolicyText from policyModel.
            q(policyURLTextView, textProperty)
            q(liPolicyURLTextView, textProperty)
            val summaryTitleProperty = properties.description as TextProperty
            // Every section heading uses the description style, including the lifespan and
            // disclosure labels. q also sets their text, and later steps overwrite it with
            // policyModel labels where those exist.
            q(purposeTitle, summaryTitleProperty)
            q(declarationTitle, summaryTitleProperty)
            q(retentionTitle, summaryTitleProperty)
            q(liPurposeTitle, summaryTitleProperty)
            q(spPurposeTitle, summaryTitleProperty)
            q(spFeatureTitle, summaryTitleProperty)
            q(featureTitle, summaryTitleProperty)
            q(cookieLifespanLabel, summaryTitleProperty)
            q(disclosureLabel, summaryTitleProperty)
            q(domainUsedTitle, summaryTitleProperty)
            val summaryDescProperty = properties.secondaryDescription as TextProperty
            // Value rows use the secondary description style. The text that q gives
            // cookieLifespanValue is later replaced with the formatted lifespan.
            q(cookieLifespanValue, summaryDescProperty)
            q(cookieLifespanDesc, summaryDescProperty)
            q(standardRetentionDetail, summaryDescProperty)
            // backButtonColor is cast to a non-null String, so a back button without a colour
            // throws here.
            val backgroundColor = properties.backgroundColor
            val backButtonColor = (properties.backButton as AccessibilityText).color as String
            // When commonLook is null, both links are always underlined. Otherwise they are
            // underlined only when commonLook.underlineLinks is true.
            val commonConfig = commonLook
            if (commonConfig != null) {
                if (commonConfig.underlineLinks) {
                    policyURLTextView.paintFlags =
                        policyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    liPolicyURLTextView.paintFlags =
                        liPolicyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } else {
                policyURLTextView.paintFlags =
                    policyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                liPolicyURLTextView.paintFlags =
                    liPolicyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // Color.parseColor throws IllegalArgumentException for an unparsable string, which
            // aborts r() here.
            if (!backgroundColor.isNullOrEmpty()) {
                vendorDetailContent.setBackgroundColor(Color.parseColor(backgroundColor))
                vendorDetailHeader.setBackgroundColor(Color.parseColor(backgroundColor))
                scrollablePurposes.setBackgroundColor(Color.parseColor(backgroundColor))
                vdLinearLyt.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            // An empty colour leaves the back icon untinted. SRC_IN keeps only the icon's shape
            // and fills it with the parsed colour.
            if (backButtonColor.isNotEmpty()) {
                vendorDetailBack.setColorFilter(
                    Color.parseColor(backButtonColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        // Accessibility labels for the switches come from the same text properties that set the
        // switch titles.
        vdConsentToggle.contentDescription =
            vendorListUi?.consentToggle?.text as String?
        vdLIToggle.contentDescription =
            vendorListUi?.legitInterestToggle?.text as String?
        policyURLTextView.text = policyModel?.policyUrl
        // Both links get a VoiceOverAccessibilityDelegate built from the same link voice-over
        // text.
        ViewCompat.setAccessibilityDelegate(
            policyURLTextView,
            com.lansano.otpublishers.headless.UI.extensions.VoiceOverAccessibilityDelegate(vendorListUi?.link?.voiceOverText, 1)
        )
        // The LI link's text comes from legIntClaimPolicyText, while the address it opens is r.
        liPolicyURLTextView.text = policyModel?.legIntClaimPolicyText
        ViewCompat.setAccessibilityDelegate(
            liPolicyURLTextView,
            com.lansano.otpublishers.headless.UI.extensions.VoiceOverAccessibilityDelegate(vendorListUi?.link?.voiceOverText, 1)
        )
        // The back button's accessibility label is the voice-over text of the back-button property
        // in vendorListUi.
        vendorDetailBack.contentDescription =
            vendorListUi?.backButton?.voiceOverText
        // A missing "vendorId" is passed to getVendorDetails as an empty string.
        if (arguments != null) {
            val vendorIdArgument = arguments?.getString("vendorId")
            vendorId = vendorIdArgument
            val vendorDetails = sdk?.getVendorDetails("iab", vendorIdArgument ?: "")
            // vendor is replaced each time r() runs, so statuses that onClickConsent wrote into
            // the previous object are not carried into a rebuilt view.
            vendor = vendorDetails
            if (vendorDetails != null) {
                // getString throws when "name" is absent, which aborts the rest of r().
                val vendorName = vendorDetails.getString("name")
                // dataRetention is optional, and optJSONObject gives null when it is absent. In
                // that case the purpose lists get no retention data and the standard retention row
                // stays hidden.
                val dataRetentionObj = vendor?.optJSONObject("dataRetention")
                vendorsName.text = vendorName
                ViewCompat.setAccessibilityHeading(vendorsName, true)
                // The two labelSwitch calls receive the vendor name for each switch, and only when
                // the name is non-empty and a screen reader is on.
                if (vendorName != null && vendorName.isNotEmpty()) {
                    if (OTDialogUtils.isScreenReaderOn(requireContext())) {
                        OTDialogUtils.labelSwitch(
                            requireContext(), vendorName, vdLinearLyt, R.id.VD_consent_switch
                        )
                        OTDialogUtils.labelSwitch(
                            requireContext(), vendorName, vdLinearLyt, R.id.VD_LI_switch
                        )
                    }
                }
                val urlsObject = vendor?.optJSONObject("urls")
                // A missing or empty "urls" object gives "". A blank privacy
                // URL hides the privacy-notice link.
                val privacyNoticeUrl = if (!JsonUtils.isEmpty(urlsObject) && urlsObject != null) {
                    urlsObject.optString("privacy")
                } else ""
                // q is assigned even when it is empty, so onClick's null check would let it
                // through. Hiding the link below is what keeps an empty address from being opened.
                q = privacyNoticeUrl
                if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(privacyNoticeUrl)) {
                    policyURLTextView.visibility = View.GONE
                }
                // The urls object is read again for the LI address, with the same "" fallback when
                // it is missing or empty.
                val urls = vendor?.optJSONObject("urls")
                val legIntClaimUrl =
                    if (!JsonUtils.isEmpty(urls) && urls != null) {
                        urls.optString("legIntClaim")
                    } else ""
                r = legIntClaimUrl
                // The LI link is only ever made visible here. A blank legIntClaim leaves it with
                // whatever visibility the layout gave it.
                if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(legIntClaimUrl)) {
                    liPolicyURLTextView.visibility = View.VISIBLE
                }
                // For example, the label "Lifespan" gives "Lifespan:". If policyModel or the label
                // is null, String.format writes "null:".
                cookieLifespanLabel.text = String.format("%s:", policyModel?.lifespanText)
                cookieLifespanDesc.text = policyModel?.nonCookieUsageText
                cookieLifespanDesc.text = policyModel?.nonCookieUsageText
                val lifespanDetails = vendor
                val lifespanData = policyModel
                if (lifespanDetails != null && lifespanData != null) {
                    // optLong yields 0 when "cookieMaxAgeSeconds" is absent, and formatLifespan
                    // formats that value using policyModel's labels.
                    cookieLifespanValue
                        .text = ConsentUtils.formatLifespan(
                        lifespanDetails.optLong(
                            "cookieMaxAgeSeconds"
                        ),
                        lifespanData
                    )
                }
                val disclosureDetails = vendor
                // The disclosure request is made only when the vendor lists a disclosure URL.
                // Otherwise the whole disclosure block is hidden.
                if (disclosureDetails != null && disclosureDetails.has("deviceStorageDisclosureUrl")) {
                    disclosureLabel.visibility = View.GONE
                    // This is formatted like the lifespan label, so a title of "Disclosure"
                    // becomes "Disclosure:".
                    disclosureLabel.text = String.format("%s:", policyModel?.disclosureTitle)
                    val deviceStorageDisclosureUrl =
                        vendor?.getString("deviceStorageDisclosureUrl")
                    val context = requireContext()
                    // Preferences of the active profile when multi-profile is enabled
                    val defaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0
                    )
                    // At most one of these two per-profile stores is filled, depending on which
                    // branch below runs. multiProfileEnabled records that either branch ran.
                    var cmpProfilePreferences: SharedPreferences? = null
                    var ottProfilePreferences: SharedPreferences? = null
                    var multiProfileEnabled = false
                    // With useCmpDefaultUser, the multi-profile flag is read from
                    // ".OT_CMP_DEFAULT_USER" and the profile store is opened in mode 0. Otherwise
                    // the flag is read from "OTT_DEFAULT_USER" and the store is opened in mode 1.
                    // The active profile id always comes from the default store.
                    if (ConsentUtils.useCmpDefaultUser && p_2.v(
                            false,
                            com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                0, context, ".OT_CMP_DEFAULT_USER"
                            ).b(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        // A missing active profile id reads as "", and it is still passed to
                        // Preferences.a together with the default store.
                        val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            context, defaultPreferences, activeProfileId, 0
                        )
                        multiProfileEnabled = true
                    } else if (p_2.v(
                            false,
                            (if (ConsentUtils.useCmpDefaultUser) com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                0, context, ".OT_CMP_DEFAULT_USER"
                            ) else com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                0, context, "OTT_DEFAULT_USER"
                            )).b(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        ottProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            context, defaultPreferences, activeProfileId, 1
                        )
                        multiProfileEnabled = true
                    }
                    // Without multi-profile, the default store is used. With it, the store opened
                    // for the active profile is used, and the !! throws NullPointerException if
                    // that store is null.
                    var preferences: SharedPreferences? = defaultPreferences
                    if (ConsentUtils.useCmpDefaultUser && multiProfileEnabled) {
                        preferences = cmpProfilePreferences
                    } else if (multiProfileEnabled) {
                        preferences = ottProfilePreferences
                    }
                    val cmpPurposes = preferences!!.getString(
                        "OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS",
                        ""
                    )
                    // An empty or missing purpose list gives an empty object. Malformed JSON
                    // throws JSONException, which aborts r().
                    var activeProfileGroupJSON = JSONObject()
                    if (cmpPurposes != null && cmpPurposes.isNotEmpty()) {
                        activeProfileGroupJSON = JSONObject(cmpPurposes)
                    }
                    // purposeArrObj stays empty unless the stored list has a "purposes" key. It is
                    // handed to the disclosure callback.
                    var purposeArrObj = JSONObject()
                    if (activeProfileGroupJSON.has("purposes")) {
                        purposeArrObj = activeProfileGroupJSON.getJSONObject("purposes")
                    }
                    // An empty URL skips the request entirely, while the label stays as set above.
                    if (deviceStorageDisclosureUrl != null && deviceStorageDisclosureUrl.isNotEmpty()) {
                        // DisclosureConsumer receives this fragment and purposeArrObj. It is the
                        // only place where the stored purposes read above are used.
                        val disclosureCallback = DisclosureConsumer(
                            this,
                            16,
                            purposeArrObj
                        )
                        // This repeats the store selection above with the same rules. It resolves
                        // the store used for this request.
                        val requestContext = requireContext()
                        val requestDefaultPreferences = requestContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            0
                        )
                        var requestCmpPreferences: SharedPreferences? = null
                        var requestOttPreferences: SharedPreferences? = null
                        var requestMultiProfile = false
                        if (ConsentUtils.useCmpDefaultUser && p_2.v(
                                false,
                                com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                    0, requestContext, ".OT_CMP_DEFAULT_USER"
                                ).b(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId =
                                requestDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                            requestCmpPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                                requestContext, requestDefaultPreferences, activeProfileId, 0
                            )
                            requestMultiProfile = true
                        } else if (p_2.v(
                                false,
                                (if (ConsentUtils.useCmpDefaultUser) com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                    0, requestContext, ".OT_CMP_DEFAULT_USER"
                                ) else com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                    0, requestContext, "OTT_DEFAULT_USER"
                                )).b(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId =
                                requestDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            requestOttPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                                requestContext, requestDefaultPreferences, activeProfileId, 1
                            )
                            requestMultiProfile = true
                        }
                        var selectedRequestPreferences: SharedPreferences? = requestDefaultPreferences
                        if (ConsentUtils.useCmpDefaultUser && requestMultiProfile) {
                            selectedRequestPreferences = requestCmpPreferences
                        } else if (requestMultiProfile) {
                            selectedRequestPreferences = requestOttPreferences
                        }
                        val requestPreferences: SharedPreferences = selectedRequestPreferences!!
                        val params: OTSdkParams =
                            com.lansano.otpublishers.headless.Internal.SdkUtils.getSdkParams(requestContext)
                        requestPreferences.getString("OTT_BLOBLOCATION", "")!!
                        requestPreferences.getString("OTT_DOMAIN", "")!!
                        requestPreferences.getString("OTT_LANG_CODE", "")!!
                        ConsentUtils.prepareNetworkState(requestContext)
                        com.lansano.otpublishers.headless.Internal.Network.NetworkRequestHandler.requestHeaders(
                            requestContext.getString(R.string.ot_sdk_version_name),
                            params
                        )
                        params.getOTCountryCode()
                        params.getOTRegionCode()
                        requestPreferences.getString("OT_CMP_OT_CONSENT_STR", "")
                        val gppString = requestPreferences.getString("IABGPP_2_String", "")
                        if (gppString == null || gppString.isEmpty()) {
                            requestPreferences.getString("IABTCF_TCString", "")
                        }
                        requestPreferences.getString("IABGPP_HDR_GppString", "")
                        requestPreferences.getString("IABTCF_AddtlConsent", "")
                        val otProfileSyncParams: OTProfileSyncParams? = params.getOtProfileSyncParams()
                        if (otProfileSyncParams != null) {
                            val syncProfileAuth = otProfileSyncParams.getSyncProfileAuth()
                            if (syncProfileAuth != null && syncProfileAuth.isNotEmpty()) {
                                otProfileSyncParams.getSyncProfileAuth()
                            }
                            val identifier = otProfileSyncParams.getIdentifier()
                            if (identifier != null && identifier.isNotEmpty()) {
                                otProfileSyncParams.getIdentifier()
                            }
                            val identifierType = otProfileSyncParams.getIdentifierType()
                            if (identifierType != null && identifierType.isNotEmpty()) {
                                otProfileSyncParams.getIdentifierType()
                            }
                        }
                        val syncProfile = otProfileSyncParams?.getSyncProfile()
                        // syncProfile is parsed with parseBoolean, which ignores case. "TRUE"
                        // skips the log, while "yes", "" or a missing value logs that syncProfile
                        // false is sent.
                        if (otProfileSyncParams == null ||
                            syncProfile.isNullOrEmpty() ||
                            !java.lang.Boolean.parseBoolean(otProfileSyncParams.getSyncProfile())
                        ) {
                            OTLogger.b(
                                4,
                                "NetworkRequestHandler",
                                "OT Profile Sync params not set, sending syncProfile false."
                            )
                        }
                        val ucPurposeFlowEnabled = params.getUCPurposeFlowEnabled()
                        if (ucPurposeFlowEnabled != null && ucPurposeFlowEnabled.isNotEmpty()) {
                            java.lang.Boolean.parseBoolean(params.getUCPurposeFlowEnabled())
                        }
                        // This is the same store selection again, here for the header flag read
                        // below.
                        val headerDefaultPreferences = requestContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            0
                        )
                        var headerCmpPreferences: SharedPreferences? = null
                        var headerOttPreferences: SharedPreferences? = null
                        var headerMultiProfile = false
                        if (ConsentUtils.useCmpDefaultUser && p_2.v(
                                false,
                                com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                    0, requestContext, ".OT_CMP_DEFAULT_USER"
                                ).b(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId =
                                headerDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                            headerCmpPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                                requestContext, headerDefaultPreferences, activeProfileId, 0
                            )
                            headerMultiProfile = true
                        } else if (p_2.v(
                                false,
                                (if (ConsentUtils.useCmpDefaultUser) com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                    0, requestContext, ".OT_CMP_DEFAULT_USER"
                                ) else com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                    0, requestContext, "OTT_DEFAULT_USER"
                                )).b(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId =
                                headerDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            headerOttPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                                requestContext, headerDefaultPreferences, activeProfileId, 1
                            )
                            headerMultiProfile = true
                        }
                        var headerPreferences: SharedPreferences? = headerDefaultPreferences
                        if (ConsentUtils.useCmpDefaultUser && headerMultiProfile) {
                            headerPreferences = headerCmpPreferences
                        } else if (headerMultiProfile) {
                            headerPreferences = headerOttPreferences
                        }
                        headerPreferences!!.getBoolean("OT_CMP_ADD_RENAME_HEADER", false)
                        // One-slot holder that the success handler fills with the response,
                        // together with disclosureCallback.
                        val responseArr = arrayOfNulls<JSONObject>(1)
                        OTLogger.b(3, "OTCMP", "IAB Vendor Disclosure API called ")
                        val networkClient = Retrofit.Builder()
                        val onSuccess = vendors.DisclosureResponseCallback(responseArr, 15, disclosureCallback)
                        val baseUrl = "https://mobile-data.onetrust.io"
                        // The client is built with a fixed base URL. The disclosure URL is passed
                        // as the request path below and the result goes to onSuccess.
                        networkClient.baseUrl(baseUrl)
                        // ScalarsConverterFactory lets the call return plain strings and
                        // primitives instead of mapped objects.
                        networkClient.addConverterFactory(ScalarsConverterFactory.create())
                        // This request uses a fresh OkHttp client with default settings. The
                        // enqueue below returns at once and calls onSuccess later, so r() carries
                        // on and the disclosure content may arrive after onCreateView has
                        // returned.
                        networkClient.client(OkHttpClient.Builder().build())
                        (networkClient.build()
                            .create(com.lansano.otpublishers.headless.Internal.Network.UrlTextApi::class.java)
                                as com.lansano.otpublishers.headless.Internal.Network.UrlTextApi)
                            .get(deviceStorageDisclosureUrl)
                            .enqueue(onSuccess)
                    }
                } else {
                    disclosureLyt.visibility = View.GONE
                }
                // declarationListColor keeps the raw summary colour for the declaration list. Lists
                // fall back to "#000000" when it is null or empty.
                val summaryDescriptionColor = vendorListUi?.secondaryDescription?.textColor as String?
                declarationListColor = summaryDescriptionColor
                // For example, a null or "" summary colour gives "#000000", while "#333333" is
                // kept as it is.
                val summaryColor =
                    if (summaryDescriptionColor.isNullOrEmpty()) "#000000" else summaryDescriptionColor
                // getJSONArray throws when "purposes" is absent. The exception leaves r() at this
                // point, so the later sections and the powered-by logo set at the end of r() are
                // all skipped. The try in onCreateView catches it and logs it.
                val pArray = vendor?.getJSONArray("purposes")
                // A null or empty array counts as 0, and its title and list then keep the
                // visibility the layout gave them.
                val purposesCount = pArray?.length() ?: 0
                if (purposesCount > 0) {
                    purposeTitle.visibility = View.VISIBLE
                    // The heading text is replaced only when the config supplies a label.
                    // Otherwise the description-style text set by q stays.
                    if (policyModel?.consentPurposesText != null) {
                        purposeTitle.text = policyModel!!.consentPurposesText
                        ViewCompat.setAccessibilityHeading(purposeTitle, true)
                    }
                    purposeRv.visibility = View.VISIBLE
                    // Nested scrolling is turned off so the list scrolls with the surrounding
                    // content instead of on its own. Every list section repeats this setup.
                    purposeRv.layoutManager = LinearLayoutManager(requireContext())
                    purposeRv.isNestedScrollingEnabled = false
                    // Only the purpose and special-purpose lists receive retention data and the
                    // days label.
                    // The last adapter argument is 1 for these lists and 0 for declarations.
                    val dataRetObj = if (dataRetentionObj != null && dataRetentionObj.has("purposes")) {
                        dataRetentionObj.getJSONObject("purposes")
                    } else {
                        null
                    }
                    // legalText stays "" when the days label is missing. The LI, feature and
                    // special-feature lists pass null for both retention arguments instead.
                    var legalText = ""
                    if (policyModel != null && policyModel!!.lifespanDaysText != null) {
                        legalText = policyModel!!.lifespanDaysText

                    }
                    // purposesCount > 0 means pArray is non-null, so the let always builds the
                    // adapter here.
                    purposeRv.adapter =
                        pArray?.let {
                            VendorPurposeListAdapter(
                                it, summaryColor,
                                vendorListUi, otConfiguration, dataRetObj, legalText, 1
                            )
                        }
                }

                // Like "purposes", a missing "legIntPurposes", "features", "specialFeatures",
                // "specialPurposes" or "dataDeclaration" throws and stops the remaining sections.
                val pArrayLI = vendor?.getJSONArray("legIntPurposes")
                val purposesCountLI = pArrayLI?.length() ?: 0
                if (purposesCountLI > 0) {
                    liPurposeTitle.visibility = View.VISIBLE
                    if (policyModel?.legitimateInterestPurposesText != null) {
                        liPurposeTitle.text = policyModel!!.legitimateInterestPurposesText
                        ViewCompat.setAccessibilityHeading(liPurposeTitle, true)
                    }
                    liPurposeRv.visibility = View.VISIBLE
                    liPurposeRv.layoutManager = LinearLayoutManager(requireContext())
                    liPurposeRv.isNestedScrollingEnabled = false
                    // LI purposes get no retention data, unlike the consent purposes and the
                    // special purposes.
                    liPurposeRv.adapter =
                        pArrayLI?.let {
                            VendorPurposeListAdapter(
                                it, summaryColor,
                                vendorListUi, otConfiguration, null, null, 1
                            )
                        }
                }

                val featuresArray = vendor?.getJSONArray("features")
                val featuresCount = featuresArray?.length() ?: 0
                if (featuresCount > 0) {
                    if (policyModel?.featuresText != null) {
                        featureTitle.text = policyModel!!.featuresText
                        ViewCompat.setAccessibilityHeading(featureTitle, true)
                    }
                    featureTitle.visibility = View.VISIBLE
                    featureRv.visibility = View.VISIBLE
                    featureRv.layoutManager = LinearLayoutManager(requireContext())
                    featureRv.isNestedScrollingEnabled = false
                    featureRv.adapter =
                        featuresArray?.let {
                            VendorPurposeListAdapter(
                                it, summaryColor,
                                vendorListUi, otConfiguration, null, null, 1
                            )
                        }
                }

                val sFeaturesArray = vendor?.getJSONArray("specialFeatures")
                val sFeaturesCount = sFeaturesArray?.length() ?: 0
                if (sFeaturesCount > 0) {
                    spFeatureTitle.visibility = View.VISIBLE
                    if (policyModel?.specialFeaturesText != null) {
                        spFeatureTitle.text = policyModel!!.specialFeaturesText
                        ViewCompat.setAccessibilityHeading(spFeatureTitle, true)
                    }
                    spFeatureRv.visibility = View.VISIBLE
                    spFeatureRv.layoutManager = LinearLayoutManager(requireContext())
                    spFeatureRv.isNestedScrollingEnabled = false
                    spFeatureRv.adapter =
                        sFeaturesArray?.let {
                            VendorPurposeListAdapter(
                                it, summaryColor,
                                vendorListUi, otConfiguration, null, null, 1
                            )
                        }
                }

                val sPurposesArray = vendor?.getJSONArray("specialPurposes")
                val sPurposesCount = sPurposesArray?.length() ?: 0
                if (sPurposesCount > 0) {
                    spPurposeTitle.visibility = View.VISIBLE
                    if (policyModel?.specialPurposesText != null) {
                        spPurposeTitle.text = policyModel!!.specialPurposesText
                        ViewCompat.setAccessibilityHeading(spPurposeTitle, true)
                    }
                    spPurposeRv.visibility = View.VISIBLE
                    spPurposeRv.layoutManager = LinearLayoutManager(requireContext())
                    spPurposeRv.isNestedScrollingEnabled = false
                    // Special purposes read their retention from their own "specialPurposes" key.
                    // A dataRetention object with only "purposes" therefore gives retention to the
                    // consent list and none to this one.
                    val dataRetObj = if (dataRetentionObj != null && dataRetentionObj.has("specialPurposes")) {
                        dataRetentionObj.getJSONObject("specialPurposes")
                    } else {
                        null
                    }
                    var legalText = ""
                    if (policyModel != null && policyModel!!.lifespanDaysText != null) {
                        legalText = policyModel!!.lifespanDaysText
                    }
                    // sPurposesCount > 0 means sPurposesArray is non-null, so this let always
                    // builds the adapter with the special-purpose retention and the days label.
                    spPurposeRv.adapter = sPurposesArray?.let {
                        VendorPurposeListAdapter(
                            it,
                            summaryColor,
                            vendorListUi,
                            otConfiguration,
                            dataRetObj,
                            legalText,
                            1
                        )
                    }
                }
                val declareArray = vendor?.getJSONArray("dataDeclaration")
                val declareCount = declareArray?.length() ?: 0
                // The declaration title text is set even when its label is null, unlike the other
                // section titles, which keep their layout text when the config value is null.
                if (declareCount > 0) {
                    declarationTitle.text = policyModel?.dataDeclarationText
                    declarationTitle.visibility = View.VISIBLE
                    ViewCompat.setAccessibilityHeading(declarationTitle, true)
                    declarationRv.visibility = View.VISIBLE
                    declarationRv.layoutManager = LinearLayoutManager(requireContext())
                    // declarationListColor holds the same value as summaryDescriptionColor, so
                    // this gives the same colour as summaryColor.
                    val declarationColor = declarationListColor.let { if (it.isNullOrEmpty()) "#000000" else it }
                    declarationRv.adapter =
                        declareArray?.let {
                            VendorPurposeListAdapter(
                                it, declarationColor,
                                vendorListUi, otConfiguration, null, null, 0
                            )
                        }
                    // Here nested scrolling is turned off after the adapter is set, whereas the
                    // other lists do it before. Either order ends in the same state.
                    declarationRv.isNestedScrollingEnabled = false
                }
                val retentionData = policyModel
                // The retention row appears only for IAB2V2 data and when "stdRetention" holds a
                // non-blank, non-negative integer.
                if (retentionData != null && retentionData.isIab2V2) {
                    // The heading gets its text for any IAB2V2 data, but it becomes visible only
                    // inside the stdRetention checks below.
                    retentionTitle.text = retentionData.dataRetentionText
                    ViewCompat.setAccessibilityHeading(retentionTitle, true)
                    if (dataRetentionObj != null && dataRetentionObj.has("stdRetention")) {
                        // getString also accepts a JSON number and returns its text, so a stored
                        // 365 is read as "365".
                        if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(dataRetentionObj.getString("stdRetention"))) {
                            val stdR = dataRetentionObj.getString("stdRetention")
                            if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(stdR)) {
                                // toInt throws NumberFormatException for a non-numeric value, and
                                // that aborts r(). Negative values keep the retention row hidden.
                                // For example, with the labels "W" and "L" and stdR = "365",
                                // the text is "W (365 L)".
                                if (stdR.toInt() >= 0) {
                                    standardRetentionDetail.visibility = View.VISIBLE
                                    retentionTitle.visibility = View.VISIBLE
                                    standardRetentionDetail.text =
                                        policyModel?.dataStdRetentionText + " (" + stdR + " " + policyModel?.lifespanDaysText + ')'
                                }
                            }
                        }
                    }
                }
            }
        }
        // The powered-by logo is configured even when vendorListUi is null, but not when an earlier
        // step in r() threw.
        ScreenLayout.showPoweredBy(otPoweredByLogo, otConfiguration, pcData?.dialogUIProperty)
    }

    /**
     * Applies one text property to a view: its text, colour, font size and alignment. An empty
     * colour keeps the view's current colour. The consent data gives a font only its size, so the
     * view keeps its own typeface.
     */
    private fun q(view: TextView, textProperty: TextProperty) {
        // A null text clears the view's text.
        val text = textProperty.text as String?
        view.text = text
        // An unparsable colour throws IllegalArgumentException. It leaves q and then r(), and
        // onCreateView's catch logs it.
        val textColor = textProperty.textColor as String?
        if (!textColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(textColor))
        }
        val fontProperty = textProperty.fontProperty as FilterProperty
        // A null or empty value leaves the view's current text size.
        fontProperty.value?.let {
            if (it.isNotEmpty()) {
                // The value is parsed as a float and applied in sp, so "14" gives 14sp. A
                // non-numeric value throws NumberFormatException.
                view.textSize = it.toFloat()
            }
        }
        // Alignment is applied last, and it receives the raw alignment string, which may be null.
        OTDialogUtils.setTextAlignment(view, textProperty.textAlignment as String?)
    }
}
