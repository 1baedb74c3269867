package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import B6.m
import C5.k_2
import M3.e_2
import M3.j_2
import V0.r_2
import W.O_2
import W2.I_2
import android.app.Dialog
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.protobuf.p_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import consent.util.C_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.f_2
import com.lansano.otpublishers.headless.UI.UIProperty.g_2
import com.lansano.otpublishers.headless.UI.adapter.H_2
import com.lansano.otpublishers.headless.UI.fragment.A_2
import org.json.JSONException
import org.json.JSONObject
import se.sfbio.mobile.android.R
import z7.t_2
import z7.u_2

/**
 * Bottom-sheet fragment that shows one IAB vendor's details. The vendor comes from the "vendorId"
 * argument. The fragment styles every label from s0 and mirrors the vendor's consent and
 * legitimate-interest state on two switches.
 */
class d_2 : x3.f_2(), View.OnClickListener {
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
    private lateinit var K: RecyclerView
    private lateinit var disclosureLyt: RelativeLayout
    private lateinit var bottomSheetDialog: x3.e_2
    private lateinit var vendorDetailBack: ImageView
    private var V: OTPublishersHeadlessSDK? = null
    private var W_3: JSONObject? = null
    private lateinit var vdConsentToggle: SwitchCompat
    private lateinit var vdLIToggle: SwitchCompat
    private lateinit var purposeRv: RecyclerView
    private lateinit var declarationRv: RecyclerView
    private lateinit var liPurposeRv: RecyclerView
    private lateinit var featureRv: RecyclerView
    private lateinit var spFeatureRv: RecyclerView
    private lateinit var spPurposeRv: RecyclerView
    private lateinit var f0: RecyclerView
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var vdLinearLyt: LinearLayout
    private lateinit var scrollablePurposes: LinearLayout
    private var k0: String? = null
    var l0: m? = null
    private lateinit var consentView: View
    private lateinit var listView: View
    private var o0: String? = null
    private var p0: String? = null
    private var q: String? = null
    private var q0: String? = null
    private var r: String? = null
    private var r0: String? = null
    private lateinit var vendorsName: TextView
    private var s0: j_2? = null
    private lateinit var policyURLTextView: TextView
    var t0: OTConfiguration? = null
    private lateinit var liPolicyURLTextView: TextView
    private var u0: I_2? = null
    private lateinit var purposeTitle: TextView
    var v0: e_2? = null
    private lateinit var declarationTitle: TextView
    var w0: com.lansano.otpublishers.headless.Internal.Event.a? = null
    private lateinit var retentionTitle: TextView
    private lateinit var otPoweredByLogo: TextView
    private lateinit var standardRetentionDetail: TextView
    var y0: com.lansano.otpublishers.headless.cmp.ui.datamodels.c_2? = null
    private lateinit var liPurposeTitle: TextView
    var z0: com.lansano.otpublishers.headless.cmp.ui.datamodels.a? = null

    /**
     * The dialog is only captured once it is shown. bottomSheetDialog is lateinit, so reading it
     * before the show listener has run throws UninitializedPropertyAccessException.
     */
    override fun k(bundle: Bundle?): Dialog {
        val dialog = super.k(bundle)
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as x3.e_2
            bottomSheetDialog = d
        }
        return dialog
    }

    /**
     * Dispatches on view id. A link whose URL field is still null does nothing when clicked.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.vendor_detail_back) {
            // Dismisses this sheet first, then calls f() on the view model reached through l0.
            // When l0 is null, only the dismiss happens.
            p()
            l0?.let {
                ((it.b as A_2).r.value as com.lansano.otpublishers.headless.UI.viewmodel.f_2).f()
            }
        } else if (id == R.id.VD_vendors_privacy_notice) {
            q?.let {
                com.lansano.otpublishers.headless.Internal.a.f(
                    requireContext(),
                    it
                )
            }
        } else if (id == R.id.VD_vendors_li_privacy_notice) {
            r?.let {
                com.lansano.otpublishers.headless.Internal.a.f(
                    requireContext(),
                    it
                )
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // v0 is set only in onCreateView after all views are bound, so layout is reapplied only
        // once a view exists. This also relies on bottomSheetDialog having been captured.
        if (v0 != null) {
            e_2.D(
                activity,
                bottomSheetDialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including V, W_3 and the parsed config, across configuration
        // changes instead of recreating it.
        retainInstance = true
        // The SDK is created once. With no activity, V stays null, getVendorDetails is never
        // called, W_3 stays null and all vendor sections are skipped.
        if (V == null && activity != null) {
            V = OTPublishersHeadlessSDK(requireActivity())
        }
        e_2.L(this, activity, "OT_VENDOR_DETAILS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context
        val uiMode = e_2.h(requireContext(), t0)
        val sdkContext = requireContext()
        val sdkData = k_2(
            16,
            sdkContext
        )
        D7.h_2(
            uiMode,
            sdkContext
        )
        u0 = sdkData.p()
        val parserContext = requireContext()
        val uiConfig = sdkData.B()
        val config: com.lansano.otpublishers.headless.cmp.ui.datamodels.c_2? =
            com.lansano.otpublishers.headless.cmp.b_2(
                uiMode,
                1,
                parserContext
            )
                .m()
        // The parsed config's text properties are merged with the SDK UI config before being kept
        // in s0.
        if (config != null) {
            config.C = com.lansano.otpublishers.headless.Internal.Helper.f_2.h(
                uiConfig,
                config.C, sdkData.p()
            )
        }
        y0 = config
        val v: View
        // With no parsed config, no view is built and r() never runs. The lateinit views stay
        // unset, and onResume stays a no-op because W_3 is still null.
        if (config != null) {
            s0 = config.C
        } else {
            return null
        }
        // Both branches inflate the same layout. Only the inflater differs: when the y check
        // holds, the layout is inflated under Theme_AppCompat_Light_NoActionBar.
        v =
            if (com.lansano.otpublishers.headless.Internal.a.y(requireContext())) {
                val themedInflater =
                    p_2.g(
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
        f0 = v.findViewById(R.id.VD_disclosure_rv)
        scrollablePurposes = v.findViewById(R.id.scrollable_content)
        otPoweredByLogo = v.findViewById(R.id.view_powered_by_logo)
        domainUsedTitle = v.findViewById(R.id.VD_domain_used_title)
        K = v.findViewById(R.id.VD_domains_rv)
        e3.a.j(
            "VendorDetail",
            config.a,
            v
        )
        // v0 becomes non-null only after the views above are bound. onToggle, onResume and
        // onConfigurationChanged use it as the signal that views exist.
        v0 = e_2(10)
        policyURLTextView.setOnClickListener(this)
        liPolicyURLTextView.setOnClickListener(this)
        vendorDetailBack.setOnClickListener(this)
        // Switch colours from s0: p0 is used for the checked state, q0 for the unchecked state,
        // and r0 is passed in both cases.
        r0 = s0?.d as String?
        p0 = s0?.b as String?
        q0 = s0?.c as String?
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
        // The click listener fires only on user taps, so only taps write back into W_3. Checked
        // sends code 0 (consentStatus 1) and unchecked sends code 1 (consentStatus 0).
        vdConsentToggle.setOnClickListener { v1: View? ->
            OTLogger.b(
                3,
                "VendorDetail",
                "consent onClick " + vdConsentToggle.isChecked
            )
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
            r_2.f(
                e,
                "Rendering Vendor detail UI with OT data failed - ",
                "VendorDetail"
            )
        }
        return v
    }

    /**
     * Maps the code to a JSON edit on W_3: 0 sets consentStatus 1, 1 sets it 0, 2 sets
     * legIntStatus 1, 3 sets it 0. Any other code is only logged. Nothing happens while W_3 is
     * null.
     */
    private fun onClickConsent(consentType: Int) {
        try {
            when (consentType) {
                0, 1 -> {
                    W_3?.put("consentStatus", if (consentType == 0) 1 else 0)
                }

                2, 3 -> {
                    W_3?.put("legIntStatus", if (consentType == 2) 1 else 0)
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
     * Restores both switches from W_3 each time the fragment resumes. W_3 stays null until r() has
     * loaded a vendor, so before that this does nothing.
     */
    override fun onResume() {
        super.onResume()
        val details = W_3
        if (details != null) {
            try {
                val consent = details.getInt("consentStatus")
                // Both statuses are read before either switch is touched. A missing "legIntStatus"
                // therefore throws here, and the consent switch is left as it was too.
                val legIntValue: Int? = W_3?.getInt("legIntStatus")
                if (consent == 1) {
                    vdConsentToggle.isChecked = true
                    if (v0 != null) {
                        e_2.s(
                            requireContext(),
                            vdConsentToggle,
                            r0,
                            p0
                        )
                    }
                } else if (consent == 0) {
                    vdConsentToggle.isChecked = false
                    if (v0 != null) {
                        e_2.s(
                            requireContext(),
                            vdConsentToggle,
                            r0,
                            q0
                        )
                    }
                } else {
                    // A status other than 1 or 0 (for example -1) hides the switch, its title and
                    // its divider.
                    vdConsentToggle.visibility = View.GONE
                    consentSwitchTitle.visibility = View.GONE
                    consentView.visibility = View.GONE
                }
                if (legIntValue != null && legIntValue == 1) {
                    vdLIToggle.isChecked = true
                    if (v0 != null) {
                        e_2.s(
                            requireContext(),
                            vdLIToggle,
                            r0,
                            p0
                        )
                    }
                } else if (legIntValue != null && legIntValue == 0) {
                    vdLIToggle.isChecked = false
                    if (v0 != null) {
                        e_2.s(
                            requireContext(),
                            vdLIToggle,
                            r0,
                            q0
                        )
                    }
                } else {
                    vdLIToggle.visibility = View.GONE
                    legIntSwitchTitle.visibility = View.GONE
                    listView.visibility = View.GONE
                }
            } catch (e: Exception) {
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
     * until v0 is set.
     */
    private fun onToggle(isChecked: Boolean, toggleName: Int) {
        OTLogger.b(3, "VendorDetail", "toggle action $isChecked")
        if (v0 == null) {
            return
        }
        if (isChecked) {
            if (toggleName == 0) {
                e_2.s(requireContext(), vdConsentToggle, r0, p0)
            } else {
                e_2.s(requireContext(), vdLIToggle, r0, p0)
            }
        } else {
            if (toggleName == 0) {
                e_2.s(requireContext(), vdConsentToggle, r0, q0)
            } else {
                e_2.s(requireContext(), vdLIToggle, r0, q0)
            }
        }
    }

    /**
     * Styles every label from s0, then loads the vendor through V with type "iab". Each list
     * section is made visible only when its array has at least one entry.
     */
    private fun r() {
        val properties = s0
        if (properties != null) {
            // The colour from z0 is applied after q() has set the default colour, so when it is
            // present and non-empty it takes precedence.
            q(vendorsName, properties.e as c_2)
            val cmpConfig = z0
            if (cmpConfig != null) {
                val nameProperty = cmpConfig.k.I
                if (nameProperty != null) {
                    val color = nameProperty.e as String?
                    if (color != null && color.isNotEmpty()) {
                        vendorsName.setTextColor(Color.parseColor(color))
                    }
                }
            }
            q(consentSwitchTitle, properties.h as c_2)
            q(legIntSwitchTitle, properties.i as c_2)
            val linkProperty = properties.j as g_2
            val textProperty = linkProperty.c as c_2
            q(policyURLTextView, textProperty)
            q(liPolicyURLTextView, textProperty)
            val summaryTitleProperty = properties.f as c_2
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
            val summaryDescProperty = properties.g as c_2
            q(cookieLifespanValue, summaryDescProperty)
            q(cookieLifespanDesc, summaryDescProperty)
            q(standardRetentionDetail, summaryDescProperty)
            // backButtonColor is cast to a non-null String, so a null d on properties.l throws
            // here.
            val backgroundColor = properties.a as String?
            val backButtonColor = (properties.l as D7.h_2).d as String
            // When u0 is null, both links are always underlined. Otherwise they are underlined
            // only when u0.b is true.
            val commonConfig = u0
            if (commonConfig != null) {
                if (commonConfig.b) {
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
            (s0?.h as c_2?)?.g as String?
        vdLIToggle.contentDescription =
            (s0?.i as c_2?)?.g as String?
        policyURLTextView.text = y0?.c
        O_2.l(
            policyURLTextView,
            com.lansano.otpublishers.headless.UI.extensions.c_2((s0?.j as g_2?)?.b(), 1)
        )
        liPolicyURLTextView.text = y0?.d
        O_2.l(
            policyURLTextView,
            com.lansano.otpublishers.headless.UI.extensions.c_2((s0?.j as g_2?)?.b(), 1)
        )
        // The back button's accessibility label is taken from h() of the back-button property in
        // s0.
        vendorDetailBack.contentDescription =
            (s0?.l as D7.h_2?)?.h()
        // A missing "vendorId" is passed to getVendorDetails as an empty string.
        if (arguments != null) {
            val vendorIdArgument = arguments?.getString("vendorId")
            k0 = vendorIdArgument
            val vendorDetails = V?.getVendorDetails("iab", vendorIdArgument ?: "")
            W_3 = vendorDetails
            if (vendorDetails != null) {
                // getString throws when "name" is absent, which aborts the rest of r().
                val vendorName = vendorDetails.getString("name")
                val dataRetentionObj = W_3?.optJSONObject("dataRetention")
                vendorsName.text = vendorName
                O_2.m(vendorsName, true)
                // The two e_2.t calls receive the vendor name for each switch, and only when the
                // name is non-empty and e_2.N holds.
                if (vendorName != null && vendorName.isNotEmpty()) {
                    if (e_2.N(requireContext())) {
                        e_2.t(
                            requireContext(), vendorName, vdLinearLyt, R.id.VD_consent_switch
                        )
                        e_2.t(
                            requireContext(), vendorName, vdLinearLyt, R.id.VD_LI_switch
                        )
                    }
                }
                val urlsObject = W_3?.optJSONObject("urls")
                // A missing "urls" object, or one rejected by q1.f_2.h, gives "". A blank privacy
                // URL hides the privacy-notice link.
                val privacyNoticeUrl = if (!q1.f_2.h(urlsObject) && urlsObject != null) {
                    urlsObject.optString("privacy")
                } else ""
                q = privacyNoticeUrl
                if (com.lansano.otpublishers.headless.Internal.a.p(privacyNoticeUrl)) {
                    policyURLTextView.visibility = View.GONE
                }
                val urls = W_3?.optJSONObject("urls")
                val legIntClaimUrl =
                    if (!q1.f_2.h(urls) && urls != null) {
                        urls.optString("legIntClaim")
                    } else ""
                r = legIntClaimUrl
                // The LI link is only ever made visible here. A blank legIntClaim leaves it with
                // whatever visibility the layout gave it.
                if (!com.lansano.otpublishers.headless.Internal.a.p(legIntClaimUrl)) {
                    liPolicyURLTextView.visibility = View.VISIBLE
                }
                // For example, j = "Lifespan" gives "Lifespan:". If y0 or j is null, String.format
                // writes "null:".
                cookieLifespanLabel.text = String.format("%s:", y0?.j)
                cookieLifespanDesc.text = y0?.p
                cookieLifespanDesc.text = y0?.p
                val lifespanDetails = W_3
                val lifespanData = y0
                if (lifespanDetails != null && lifespanData != null) {
                    // optLong yields 0 when "cookieMaxAgeSeconds" is absent, and C_2.d formats
                    // that value using y0.
                    cookieLifespanValue
                        .text = C_2.d(
                        lifespanDetails.optLong(
                            "cookieMaxAgeSeconds"
                        ),
                        lifespanData
                    )
                }
                val disclosureDetails = W_3
                // The disclosure request is made only when the vendor lists a disclosure URL.
                // Otherwise the whole disclosure block is hidden.
                if (disclosureDetails != null && disclosureDetails.has("deviceStorageDisclosureUrl")) {
                    disclosureLabel.visibility = View.GONE
                    disclosureLabel.text = String.format("%s:", y0?.o)
                    val deviceStorageDisclosureUrl =
                        W_3?.getString("deviceStorageDisclosureUrl")
                    val context = requireContext()
                    // Preferences of the active profile when multi-profile is enabled
                    val defaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0
                    )
                    var cmpProfilePreferences: SharedPreferences? = null
                    var ottProfilePreferences: SharedPreferences? = null
                    var multiProfileEnabled = false
                    // With C_2.e, the multi-profile flag is read from ".OT_CMP_DEFAULT_USER" and
                    // the profile store is opened in mode 0. Otherwise the flag is read from
                    // "OTT_DEFAULT_USER" and the store is opened in mode 1. The active profile id
                    // always comes from the default store.
                    if (C_2.e && p_2.v(
                            false,
                            com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                0, context, ".OT_CMP_DEFAULT_USER"
                            ).b(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            context, defaultPreferences, activeProfileId, 0
                        )
                        multiProfileEnabled = true
                    } else if (p_2.v(
                            false,
                            (if (C_2.e) com.lansano.otpublishers.headless.Internal.Preferences.c_2(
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
                    if (C_2.e && multiProfileEnabled) {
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
                        val disclosureCallback = d1.c_2(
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
                        if (C_2.e && p_2.v(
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
                                (if (C_2.e) com.lansano.otpublishers.headless.Internal.Preferences.c_2(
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
                        if (C_2.e && requestMultiProfile) {
                            selectedRequestPreferences = requestCmpPreferences
                        } else if (requestMultiProfile) {
                            selectedRequestPreferences = requestOttPreferences
                        }
                        val requestPreferences: SharedPreferences = selectedRequestPreferences!!
                        val params: OTSdkParams =
                            com.lansano.otpublishers.headless.Internal.a.o(requestContext)
                        requestPreferences.getString("OTT_BLOBLOCATION", "")!!
                        requestPreferences.getString("OTT_DOMAIN", "")!!
                        requestPreferences.getString("OTT_LANG_CODE", "")!!
                        C_2.S(requestContext)
                        com.lansano.otpublishers.headless.Internal.Network.f_2.b(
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
                        if (C_2.e && p_2.v(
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
                                (if (C_2.e) com.lansano.otpublishers.headless.Internal.Preferences.c_2(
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
                        if (C_2.e && headerMultiProfile) {
                            headerPreferences = headerCmpPreferences
                        } else if (headerMultiProfile) {
                            headerPreferences = headerOttPreferences
                        }
                        headerPreferences!!.getBoolean("OT_CMP_ADD_RENAME_HEADER", false)
                        // One-slot holder that the success handler fills with the response,
                        // together with disclosureCallback.
                        val responseArr = arrayOfNulls<JSONObject>(1)
                        OTLogger.b(3, "OTCMP", "IAB Vendor Disclosure API called ")
                        val networkClient = B6.c_2(4)
                        val onSuccess = g3.e_2(responseArr, 15, disclosureCallback)
                        val baseUrl = "https://mobile-data.onetrust.io"
                        // The client is built with a fixed base URL. The disclosure URL is passed
                        // as the request path below and the result goes to onSuccess.
                        networkClient.n(baseUrl)
                        networkClient.m(N7.c_2())
                        networkClient.b = u_2(t_2())
                        (networkClient.p()
                            .t(com.lansano.otpublishers.headless.Internal.Network.a::class.java)
                                as com.lansano.otpublishers.headless.Internal.Network.a)
                            .a(deviceStorageDisclosureUrl)
                            .f(onSuccess)
                    }
                } else {
                    disclosureLyt.visibility = View.GONE
                }
                // o0 keeps the raw summary colour for the declaration list. Lists fall back to
                // "#000000" when it is null or empty.
                val summaryDescriptionColor = (s0?.g as c_2?)?.e as String?
                o0 = summaryDescriptionColor
                val summaryColor =
                    if (summaryDescriptionColor.isNullOrEmpty()) "#000000" else summaryDescriptionColor
                // getJSONArray throws when "purposes" is absent. The exception leaves r() at this
                // point, so the later sections and the powered-by logo set at the end of r() are
                // all skipped. The try in onCreateView catches it and logs it.
                val pArray = W_3?.getJSONArray("purposes")
                val purposesCount = pArray?.length() ?: 0
                if (purposesCount > 0) {
                    purposeTitle.visibility = View.VISIBLE
                    if (y0?.e != null) {
                        purposeTitle.text = y0!!.e
                        O_2.m(purposeTitle, true)
                    }
                    purposeRv.visibility = View.VISIBLE
                    purposeRv.layoutManager = LinearLayoutManager(1)
                    purposeRv.isNestedScrollingEnabled = false
                    // Only the purpose and special-purpose lists receive retention data and y0.l.
                    // The last adapter argument is 1 for these lists and 0 for declarations.
                    val dataRetObj = if (dataRetentionObj != null && dataRetentionObj.has("purposes")) {
                        dataRetentionObj.getJSONObject("purposes")
                    } else {
                        null
                    }
                    var legalText = ""
                    if (y0 != null && y0!!.l != null) {
                        legalText = y0!!.l

                    }
                    purposeRv.adapter =
                        pArray?.let {
                            H_2(
                                it, summaryColor,
                                s0, t0, dataRetObj, legalText, 1
                            )
                        }
                }

                // Like "purposes", a missing "legIntPurposes", "features", "specialFeatures",
                // "specialPurposes" or "dataDeclaration" throws and stops the remaining sections.
                val pArrayLI = W_3?.getJSONArray("legIntPurposes")
                val purposesCountLI = pArrayLI?.length() ?: 0
                if (purposesCountLI > 0) {
                    liPurposeTitle.visibility = View.VISIBLE
                    if (y0?.f != null) {
                        liPurposeTitle.text = y0!!.f
                        O_2.m(liPurposeTitle, true)
                    }
                    liPurposeRv.visibility = View.VISIBLE
                    liPurposeRv.layoutManager = LinearLayoutManager(1)
                    liPurposeRv.isNestedScrollingEnabled = false
                    liPurposeRv.adapter =
                        pArrayLI?.let {
                            H_2(
                                it, summaryColor,
                                s0, t0, null, null, 1
                            )
                        }
                }

                val featuresArray = W_3?.getJSONArray("features")
                val featuresCount = featuresArray?.length() ?: 0
                if (featuresCount > 0) {
                    if (y0?.i != null) {
                        featureTitle.text = y0!!.i
                        O_2.m(featureTitle, true)
                    }
                    featureTitle.visibility = View.VISIBLE
                    featureRv.visibility = View.VISIBLE
                    featureRv.layoutManager = LinearLayoutManager(1)
                    featureRv.isNestedScrollingEnabled = false
                    featureRv.adapter =
                        featuresArray?.let {
                            H_2(
                                it, summaryColor,
                                s0, t0, null, null, 1
                            )
                        }
                }

                val sFeaturesArray = W_3?.getJSONArray("specialFeatures")
                val sFeaturesCount = sFeaturesArray?.length() ?: 0
                if (sFeaturesCount > 0) {
                    spFeatureTitle.visibility = View.VISIBLE
                    if (y0?.h != null) {
                        spFeatureTitle.text = y0!!.h
                        O_2.m(spFeatureTitle, true)
                    }
                    spFeatureRv.visibility = View.VISIBLE
                    spFeatureRv.layoutManager = LinearLayoutManager(1)
                    spFeatureRv.isNestedScrollingEnabled = false
                    spFeatureRv.adapter =
                        sFeaturesArray?.let {
                            H_2(
                                it, summaryColor,
                                s0, t0, null, null, 1
                            )
                        }
                }

                val sPurposesArray = W_3?.getJSONArray("specialPurposes")
                val sPurposesCount = sPurposesArray?.length() ?: 0
                if (sPurposesCount > 0) {
                    spPurposeTitle.visibility = View.VISIBLE
                    if (y0?.g != null) {
                        spPurposeTitle.text = y0!!.g
                        O_2.m(spPurposeTitle, true)
                    }
                    spPurposeRv.visibility = View.VISIBLE
                    spPurposeRv.layoutManager = LinearLayoutManager(1)
                    spPurposeRv.isNestedScrollingEnabled = false
                    val dataRetObj = if (dataRetentionObj != null && dataRetentionObj.has("purposes")) {
                        dataRetentionObj.getJSONObject("specialPurposes")
                    } else {
                        null
                    }
                    var legalText = ""
                    if (y0 != null && y0!!.l != null) {
                        legalText = y0!!.l
                    }
                    spPurposeRv.adapter = sPurposesArray?.let {
                        H_2(
                            it,
                            summaryColor,
                            s0,
                            t0,
                            dataRetObj,
                            legalText,
                            1
                        )
                    }
                }
                val declareArray = W_3?.getJSONArray("dataDeclaration")
                val declareCount = declareArray?.length() ?: 0
                // The declaration title text is set even when y0.v is null, unlike the other
                // section titles, which keep their layout text when the config value is null.
                if (declareCount > 0) {
                    declarationTitle.text = y0?.v
                    declarationTitle.visibility = View.VISIBLE
                    O_2.m(declarationTitle, true)
                    declarationRv.visibility = View.VISIBLE
                    declarationRv.layoutManager = LinearLayoutManager(1)
                    val declarationColor = o0.let { if (it.isNullOrEmpty()) "#000000" else it }
                    declarationRv.adapter =
                        declareArray?.let {
                            H_2(
                                it, declarationColor,
                                s0, t0, null, null, 0
                            )
                        }
                    declarationRv.isNestedScrollingEnabled = false
                }
                val retentionData = y0
                // The retention row appears only when y0.b is true and "stdRetention" holds a
                // non-blank, non-negative integer.
                if (retentionData != null && retentionData.b) {
                    retentionTitle.text = retentionData.u
                    O_2.m(retentionTitle, true)
                    if (dataRetentionObj != null && dataRetentionObj.has("stdRetention")) {
                        if (!com.lansano.otpublishers.headless.Internal.a.p(dataRetentionObj.getString("stdRetention"))) {
                            val stdR = dataRetentionObj.getString("stdRetention")
                            if (!com.lansano.otpublishers.headless.Internal.a.p(stdR)) {
                                // toInt throws NumberFormatException for a non-numeric value, and
                                // that aborts r(). Negative values keep the retention row hidden.
                                // For example, with w = "W", l = "L" and stdR = "365", the text is
                                // "W (365 L)".
                                if (stdR.toInt() >= 0) {
                                    standardRetentionDetail.visibility = View.VISIBLE
                                    retentionTitle.visibility = View.VISIBLE
                                    standardRetentionDetail.text =
                                        y0?.w + " (" + stdR + " " + y0?.l + ')'
                                }
                            }
                        }
                    }
                }
            }
        }
        // The powered-by logo is configured even when s0 is null, but not when an earlier step in
        // r() threw.
        e3.a.h(otPoweredByLogo, t0, z0?.k)
    }

    /**
     * Applies one text property to a view: text g, colour e, font c, and d passed to e_2.B. An
     * empty colour keeps the view's current colour.
     */
    private fun q(view: TextView, textProperty: c_2) {
        val text = textProperty.g as String?
        view.text = text
        val textColor = textProperty.e as String?
        if (!textColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(textColor))
        }
        val fontProperty = textProperty.c as f_2
        var typeface: Typeface? = null
        val fontFamily = fontProperty.e
        // Font precedence: a typeface registered in t0 for the family name wins. Otherwise the
        // font is built from name b with style d. Otherwise only the style is applied through
        // C_2.m.
        if (!com.lansano.otpublishers.headless.Internal.a.p(fontFamily) && t0 != null) {
            typeface = t0!!.getOtTypeFaceMap(fontFamily)
        }
        if (typeface != null) {
            view.setTypeface(typeface)
        } else {
            val style = f_2.a(view, fontProperty.d)
            if (!com.lansano.otpublishers.headless.Internal.a.p(fontProperty.b)) {
                view.setTypeface(
                    Typeface.create(
                        fontProperty.b,
                        style
                    )
                )
            } else {
                C_2.m(view, style)
            }
        }
        fontProperty.c?.let {
            if (it.isNotEmpty()) {
                // The value is parsed as a float and applied in sp, so "14" gives 14sp. A
                // non-numeric value throws NumberFormatException.
                view.textSize = it.toFloat()
            }
        }
        e_2.B(view, textProperty.d as String?)
    }
}
