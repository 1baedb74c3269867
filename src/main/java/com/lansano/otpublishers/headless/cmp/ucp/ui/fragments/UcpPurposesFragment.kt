/*
 * Shows the UCP purposes as a bottom-sheet dialog. onCreate builds the headless SDK from the
 * attached context and takes its ucpHandler. onCreateView inflates the layout, fills the title and
 * summary texts from the parsed UCP UI data, and hands that data and the handler to the list
 * adapter, so onCreate must run first or the list stays empty. The save button stores consent
 * through the SDK before dismissing. The dialog layout is re-applied on show and on configuration
 * change, but only once utils has been set in onCreate.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.datastore.preferences.protobuf.p_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.RecyclerAdapterCallback
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UcpDataProperty
import com.lansano.otpublishers.headless.UI.adapter.PreferenceCenterTitleDialogFragment
import com.lansano.otpublishers.headless.UI.extensions.OTDialogUtils
import com.lansano.otpublishers.headless.cmp.CmpUiParser

import se.sfbio.mobile.android.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import dialogs.BaseDialogFragment

class UcpPurposesFragment :
    BaseDialogFragment(),
    View.OnClickListener, RecyclerAdapterCallback {
    private var headlessSdk: OTPublishersHeadlessSDK? = null
    private var ucpHandler: UcPurposesDataHandler? = null

    //UI
    private var uiProperty: UcpDataProperty? = null
    private lateinit var otPoweredByLogo: TextView
    private var fragmentContext: Context? = null
    private var uiConfig: BottomSheetDialog? = null

    //UI Elements
    private lateinit var title: TextView
    private lateinit var mainText: TextView
    private lateinit var mainInfoText: TextView
    private lateinit var headerDivider: View
    private lateinit var saveConsentPreferences: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var closeConsentPref: ImageView
    private var utils: OTDialogUtils? = null

    /**
     * Only button type 1 dismisses the dialog; any other value is ignored.
     */
    override fun onDialogAction(buttonType: Int) {
        when (buttonType) {
            1 -> dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener {
            // The cast throws ClassCastException if the base class did not create a
            // BottomSheetDialog; the stored dialog is reused on later configuration changes.
            uiConfig = it as BottomSheetDialog
            if (utils != null) {
                OTDialogUtils.updateDialogLayout(activity, uiConfig)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_save_consent_preferences -> {
                // Requires headlessSdk to have been created in onCreate; the !! throws a
                // NullPointerException if no context was attached there.
                headlessSdk!!.saveConsent("UC Preference Center - Confirm")
                dismiss()
            }

            R.id.close_cp -> dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // uiConfig is still null if the configuration changes before the dialog is first shown,
        // and it is passed on as null in that case.
        if (utils != null) {
            OTDialogUtils.updateDialogLayout(activity, uiConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The retained instance keeps headlessSdk across configuration changes, so the null check
        // below stops the SDK from being rebuilt each time.
        retainInstance = true

        // The SDK is made from the context the fragment is attached to.
        val ctx = context
        if (ctx != null && headlessSdk == null) {
            headlessSdk = OTPublishersHeadlessSDK(ctx)
        }

        headlessSdk?.let {
            ucpHandler = it.ucpHandler
        }

        // In the shown code utils only serves as a non-null marker; every OTDialogUtils call here
        // is static, and the guards elsewhere wait for this assignment.
        utils = OTDialogUtils(10)
        OTDialogUtils.setupDialogFragment(this, activity, "OT_UC_PURPOSES")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentContext = context
        // With no attached context this block is skipped, and the plain inflate at the end returns
        // a view with no listeners, texts or adapter.
        fragmentContext?.let { ctx ->

            // Inflate with the AppCompat theme when the context requires it
            val view = if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(ctx)) {
                    p_2.themedInflater(ctx, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                        .inflate(R.layout.fragment_ot_uc_purposes, container, false)
                } else {
                    inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
                }

            OTDialogUtils.prepareContext(ctx, null)

            recyclerView = view.findViewById(R.id.consent_preferences_list)
            recyclerView.let {
                it.setHasFixedSize(true)
                it.layoutManager = LinearLayoutManager(activity)
            }
            title = view.findViewById(R.id.title)
            saveConsentPreferences = view.findViewById(R.id.btn_save_consent_preferences)
            mainText = view.findViewById(R.id.consent_preferences_title)
            mainInfoText = view.findViewById(R.id.consent_preferences_description)
            closeConsentPref = view.findViewById(R.id.close_cp)
            headerDivider = view.findViewById(R.id.header_rv_divider)
            // This lambda is replaced by the setOnClickListener(this) call below, so close clicks
            // end up in onClick, which also dismisses.
            closeConsentPref.setOnClickListener {
                dismiss()
            }

            otPoweredByLogo = view.findViewById(R.id.view_powered_by_logo)

            saveConsentPreferences.setOnClickListener(this)
            closeConsentPref.setOnClickListener(this)

            uiProperty = CmpUiParser.parseUcpData(ctx)

            title.let {
                val titleProperty = uiProperty?.mGeneralHeader
                it.text = titleProperty
                it.setTextColor(Color.DKGRAY)
            }

            mainText.let {
                // Visibility needs show to equal "true" in any case: "TRUE" shows the view, while
                // null, an empty string or "false" hide it.
                val mainTextProperty = uiProperty?.mBrightSummaryTitle as TextProperty?
                it.visibility = if ("true".equals(
                        mainTextProperty?.show,
                        ignoreCase = true
                    )
                ) View.VISIBLE else View.GONE
                it.setTextColor(Color.DKGRAY)
                if (utils != null) {
                    // The cast fails if the text holds a non-String value; a null text passes
                    // through as null.
                    OTDialogUtils.setFormattedText(ctx, it, mainTextProperty?.text as String?)
                }
            }

            mainInfoText.let {
                val mainInfoTextProperty = uiProperty?.mBrightSummaryDesc as TextProperty?
                it.visibility = if ("true".equals(
                        mainInfoTextProperty?.show,
                        ignoreCase = true
                    )
                ) View.VISIBLE else View.GONE
                it.setTextColor(Color.DKGRAY)
                if (utils != null) {
                    OTDialogUtils.setFormattedText(ctx, it, mainInfoTextProperty?.text as String?)
                }
            }

            // The UC purposes data has no powered-by flag, so the logo stays hidden.
            otPoweredByLogo.visibility = View.GONE
            // The text is set even though the view is hidden, so making it visible later needs
            // only a visibility change.
            otPoweredByLogo.text = getString(R.string.ot_powered_by_one_trust)

            uiProperty?.mContentList?.let {
                // The divider is hidden only when the list exists and is empty; a null list leaves
                // it visible.
                if (it.isEmpty()) headerDivider.visibility = View.GONE
            }
            // If onCreate got no handler, the adapter is null and the list shows nothing.
            recyclerView.adapter = ucpHandler?.let {
                PreferenceCenterTitleDialogFragment(
                    ctx,
                    uiProperty,
                    this, it
                )
            }
            // Tinting the existing background drawable keeps the button's shape from the layout
            // and only changes its color.
            saveConsentPreferences.background.setTint(resources.getColor(R.color.colorPrimaryOT))
            saveConsentPreferences.setTextColor(resources.getColor(R.color.whiteOT))
            saveConsentPreferences.text = "Save My Choices"
            return view
        }
        return inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
    }
}
