/*
 * Hosts the TV consent screens in one full-height bottom-sheet dialog. It starts with
 * BannerTvFragment when displayMode is 0 and with TvPreferenceCenterFragment otherwise; both are
 * placed in tv_main_lyt on the child back stack, while vendor lists open as separate dialogs.
 * Child screens report button presses through onAction, which either saves consent on a new thread
 * and dismisses, or moves between screens while tracking the current one in currentScreen. otSdk
 * and eventListener must be set before onCreate, as the companion show does. eventSender exists
 * only after onCreateView, and every event send here checks it first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Internal.Helper.Helper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore
import consent.util.ConsentUtils
import dialogs.BaseDialogFragment
import events.EventSender

import java.util.HashMap

import se.sfbio.mobile.android.R

class TvMainFragment : BaseDialogFragment() {

    /**
     * Handed to the banner fragment as it is built in onCreate, so it must be set before the
     * fragment is created.
     */
    var otConfiguration: OTConfiguration? = null
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var bottomSheetLayout: FrameLayout? = null
    /**
     * Captured when the dialog is shown, so onConfigurationChanged can resize the same sheet
     * again.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    @JvmField
    var activity: FragmentActivity? = null
    /**
     * Normally injected by show; onCreate builds a new SDK only when none was set and an activity
     * is attached.
     */
    var otSdk: OTPublishersHeadlessSDK? = null
    /**
     * Passed to the preference center and the vendor list, and used for every event sent here;
     * showPreferenceCenter requires it non-null.
     */
    var eventListener: UIEventListener? = null
    /**
     * 0 starts on the banner and any other value starts on the preference center; onCreate also
     * copies it to TVDataStore's currentScreen.
     */
    var displayMode: Int = 0
    var eventSender: EventSender? = null
    /**
     * Read by event 23 to decide what closing means: 0 is the banner, 1 the preference center, 3
     * is set by event 15, and 5 and 4 are the vendor lists opened by events 17 and 18.
     */
    var currentScreen: Int = 0

    var bannerFragment: BannerTvFragment? = null
    var preferenceCenterFragment: TvPreferenceCenterFragment? = null

    /**
     * Runs two separate when blocks on the same id, and their id sets do not overlap, so at most
     * one branch runs. The first block handles banner and preference-center consent; the second
     * handles navigation, close, vendor-list and SDK-list actions. Every consent branch goes
     * through trackActionAsync, which also dismisses the whole dialog.
     */
    fun onAction(eventId: Int) {
        when (eventId) {
            11 -> {
                trackActionAsync(3, "Banner - Allow All")
            }
            12 -> {
                trackActionAsync(4, "Banner - Reject All")
            }
            21 -> {
                trackActionAsync(8, "Preference Center - Allow All")
            }
            22 -> {
                trackActionAsync(9, "Preference Center - Reject All")
            }
            13 -> {
                // Close and continue-without-accepting share action type 2, but they save consent
                // under different interaction strings.
                trackActionAsync(2, "Banner - Close")
            }
            16 -> {
                trackActionAsync(2, "Banner - Continue Without Accepting")
            }
            14 -> {
                trackActionAsync(10, "Preference Center - Confirm")
            }
            else -> {}
        }
        when (eventId) {
            // Stores focus index 2 in the banner's arguments; because false is passed,
            // loadDataOrFallback ends in the vendor list rather than the preference center.
            15 -> {
                currentScreen = 3
                setFocusedButton(2)
                loadDataOrFallback(false)
            }
            17 -> {
                currentScreen = 5
                showVendorList(null, false, false)
            }
            18 -> {
                currentScreen = 4
                // Opens the same vendor list as event 17, but with isTcfv2 true, which switches
                // its vendorListType from iab to google.
                showVendorList(null, false, true)
            }
            33 -> {
                trackActionAsync(14, "VendorList - Confirm")
            }
            31 -> {
                trackActionAsync(19, "VendorList - Allow All")
            }
            32 -> {
                trackActionAsync(20, "VendorList - Reject All")
            }
            23 -> {
                // The checks below run in order on the mutable currentScreen, so each one sees the
                // value left by the one before it. Starting at 4: 0, 1 and 3 do not match, event
                // 13 is sent and the screen becomes 1, which the earlier check for 1 no longer
                // sees. From 0 the interaction becomes Banner - Close, which skips both the pop
                // and the dismiss below.
                var event: UIEvent
                var interactionType = "Preference Center - Close";
                if (currentScreen == 0) {
                    // the sender is created in onCreateView and must exist here
                    eventSender!!
                    event = UIEvent(2, 0)
                    interactionType = "Banner - Close"
                    EventSender.sendEvent(event, eventListener)
                }

                if (currentScreen == 1) {
                    eventSender!!
                    event = UIEvent(6, 0)
                    currentScreen = 0
                    EventSender.sendEvent(event, eventListener)
                }

                when (currentScreen) {
                    3 -> {
                        eventSender!!
                        event = UIEvent(13, 0)
                        currentScreen = 0
                        EventSender.sendEvent(event, eventListener)
                    }
                }

                if (5 == currentScreen || 4 == currentScreen) {
                    eventSender!!
                    EventSender.sendEvent(UIEvent(13, 0), eventListener)
                    currentScreen = 1
                }

                when (currentScreen) {
                    6 -> {
                        eventSender!!
                        event = UIEvent(26, 0)
                        currentScreen = 1
                        EventSender.sendEvent(event, eventListener)
                    }
                }

                // Every close except the banner's removes the top child screen.
                if (interactionType != "Banner - Close") {
                    childFragmentManager.popBackStack();
                }

                // popBackStack only queues the pop, so this count still includes the entry being
                // removed. Started on the preference center alone, a close reads 1 here, so event
                // 17 is sent and the dialog is dismissed.
                val fragmentCount = childFragmentManager.backStackEntryCount
                if (fragmentCount <= 1 && interactionType != "Banner - Close") {
                    //no more fragment in stack & the event is not banner close
                    val uiEvent = UIEvent(17, 0)
                    uiEvent.interactionType = interactionType
                    if (eventSender != null) {
                        EventSender.sendEvent(uiEvent, eventListener)
                    }
                    dismiss()
                }
            }
            42 -> {
                trackActionAsync(22, "SDKList - Reject All")
            }
            41 -> {
                trackActionAsync(21, "SDKList - Allow All")
            }
            43 -> {
                trackActionAsync(23, "SDKList - Confirm")
            }
        }
    }

    /**
     * Sets screen 1 and replaces whatever occupies tv_main_lyt with a new preference center,
     * tagged OT_PC on the back stack so that popping returns to the previous screen. The !! on
     * eventListener and otSdk throws if either is unset.
     */
    fun showPreferenceCenter() {
        currentScreen = 1
        val listener = eventListener!!
        val sdk = otSdk!!
        preferenceCenterFragment = TvPreferenceCenterFragment().let {
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_PC")
            it.arguments = bundle
            it.eventListener = listener
            it.listener = this
            it.headlessSdk = sdk
            it
        }

        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.tv_main_lyt, preferenceCenterFragment!!, null)
        ft.addToBackStack("OT_PC")
        ft.commit()
    }

    /**
     * The show listener casts the dialog to BottomSheetDialog, which throws for any other dialog
     * type. It sizes the sheet and keeps the dialog so it can be resized later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            bottomSheetDialog = it as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }

        return dialog
    }

    /**
     * Reapplies full height because the display height in pixels changes with the configuration,
     * for example on rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupFullHeight(
            bottomSheetDialog
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        if (activity != null && otSdk == null) {
            otSdk = OTPublishersHeadlessSDK(requireContext())
        }
        // Registers under OT_TV_CONTAINER, the same tag that show uses for this dialog.
        EventSender.registerContainer(this, getActivity(), "OT_TV_CONTAINER")

        // These child transactions are committed before the view exists; the fragment manager
        // attaches them to tv_main_lyt once onCreateView has inflated it.
        if (displayMode == 0) {
            currentScreen = 0

            val configuration = otConfiguration
            bannerFragment = BannerTvFragment().let {
                val bundle = Bundle()
                bundle.putString("OTBannerTVFragment", "OT_BANNER")
                it.arguments = bundle
                it.listener = this
                it.otConfiguration = configuration
                it
            }

            val ft = childFragmentManager.beginTransaction()

            bannerFragment?.let {
                // Focus index 0 goes into the banner's arguments before the banner is shown.
                setFocusedButton(0)

                ft.replace(R.id.tv_main_lyt, it, null)
                ft.addToBackStack("OT_BANNER")
                ft.commit()
            }
        } else {
            showPreferenceCenter()
        }
        // Records the starting display mode, not the later value of currentScreen.
        TVDataStore.getInstance().currentScreen = displayMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Other methods treat a non-null eventSender as permission to send; the sending itself
        // goes through the static EventSender.sendEvent.
        eventSender = EventSender(10)

        val context: Context = requireContext()

        // When needsAppCompatTheme says so, inflates through a themed inflater with the AppCompat
        // light no-action-bar theme; the same layout is used either way.
        if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(context)) {
            val otThemeWrapper = p_2.themedInflater(
                context,
                R.style.Theme_AppCompat_Light_NoActionBar,
                inflater
            )

            return otThemeWrapper.inflate(
                R.layout.ot_pc_main_tvfragment,
                container,
                false
            )
        }

        return inflater.inflate(R.layout.ot_pc_main_tvfragment, container, false)
    }

    /**
     * Runs saveConsent and sends UIEvent(actionType) on a new thread, then dismisses at once
     * without waiting; saveConsent is skipped when otSdk is null. Example: event 11 saves Banner -
     * Allow All and sends type 3 while the dialog is already closing.
     */
    fun trackActionAsync(actionType: Int, interactionType: String) {
        val uiThread = Runnable {
            otSdk?.saveConsent(interactionType)
            if (eventSender != null) {
                EventSender.sendEvent(UIEvent(actionType, 0), eventListener)
            }
        }
        val uiTread = Thread(uiThread)
        uiTread.start()
        //close the dialog
        dismiss()
    }

    /**
     * Sends event 12 first, then builds a vendor list only when otSdk is set, so without an SDK
     * only the event goes out. isActive and the filter apply only when filteredList is non-null,
     * and every caller here passes null. The list is shown as its own dialog, not as a back-stack
     * entry.
     */
    fun showVendorList(filteredList: HashMap<String, Any>?, isActive: Boolean, isTcfv2: Boolean) {
        if (eventSender != null) {
            val uiEvent = UIEvent(12, 0)
            EventSender.sendEvent(uiEvent, eventListener)
        }

        var vendorListFragment: VendorListTVFragment? = null
        otSdk?.let {
            vendorListFragment = VendorListTVFragment().let { vl ->
                val bundle = Bundle()
                bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
                vl.arguments = bundle
                vl.eventHandler = eventListener
                vl.callback = this
                vl.otPublishersSDK = it
                vl.vendorUtils = it.otVendorUtils
                if (filteredList != null) {
                    vl.isFilterApplied = isActive
                    vl.vendorsByPurpose = filteredList
                }
                vl.vendorListType = "iab"
                if (isTcfv2) {
                    vl.vendorListType = "google"
                }
                vl
            }
        }

        vendorListFragment?.show(childFragmentManager, "OT_VENDOR_LIST")
    }

    /**
     * Stretches the sheet to the display height, makes its background transparent and expands it.
     * With no dialog but an attached activity, a new BottomSheetDialog is used for the lookup.
     * Without an activity, DisplayMetrics keeps its defaults, so the height becomes 0.
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var bottomSheetDialog = bottomSheetDialog

        if (getActivity() != null && bottomSheetDialog == null) {
            OTLogger.b(3, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog")
            bottomSheetDialog =
                BottomSheetDialog(requireActivity())
        }

        bottomSheetLayout =
            bottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheetLayout!!
            )
            val layoutParams =
                bottomSheetLayout!!.layoutParams
            val windowManager: WindowManager
            val displayMetrics = DisplayMetrics()
            if (getActivity() != null) {
                windowManager = requireActivity().getWindowManager()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.b(
                    6,
                    "OneTrust",
                    "TV: getActivity() returned null"
                )
            }
            val height = displayMetrics.heightPixels
            if (layoutParams != null) {
                layoutParams.height = height
            }
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * When a network is available, shows the banner's progress bar and runs fetchData through
     * Helper.observe on the view lifecycle. The completion callback hides the bar, then opens the
     * preference center with focus 1 when hasOTResponse is true, or the vendor list otherwise.
     * Reading viewLifecycleOwner requires the view to exist.
     */
    fun loadDataOrFallback(hasOTResponse: Boolean) {
        if (ConsentUtils.isNetworkAvailable(requireContext())) {
            val latch = {
                bannerFragment?.progressBar?.visibility = View.GONE
                if (hasOTResponse) {
                    showPreferenceCenter()
                    setFocusedButton(1)
                } else {
                    showVendorList(null, false, false)
                }
            }

            if (bannerFragment != null) {
                bannerFragment?.progressBar?.visibility = View.VISIBLE
            }

            val helper = Helper(requireContext())
            val environment = ConsentUtils.environment

            helper.observe(requireContext(), viewLifecycleOwner) { helper.fetchData(environment, otSdk, latch) };
        } else {
            if (hasOTResponse) {
                // without a connection, report the display reason and fall back to the preference center
                val responseCode = 210
                val responseMsg = OTUIDisplayReason.getResponseMessage(responseCode)
                val displayReason = OTUIDisplayReason(responseCode, responseMsg)

                val uiEvent = UIEvent(5, 0)
                uiEvent.displayReason = displayReason

                if (eventSender != null) {
                    EventSender.sendEvent(uiEvent, eventListener)
                }

                showPreferenceCenter()
                setFocusedButton(1)
            } else {
                // Offline with hasOTResponse false goes straight to the vendor list, with no fetch
                // and no event.
                showVendorList(null, false, false)
            }
        }
    }

    /**
     * Stores the focus index under OT_TV_FOCUSED_BTN in the banner's own arguments bundle, and
     * does nothing when there is no banner or it has no arguments. Values used here: 0 when the
     * banner is shown, 1 before the preference center, 2 for event 15.
     */
    fun setFocusedButton(position: Int) {
        if (bannerFragment == null || bannerFragment?.arguments == null)
            return

        bannerFragment?.let {
            it.requireArguments().putInt("OT_TV_FOCUSED_BTN", position)
        }
    }

    companion object {
        /**
         * The consent screens over the activity (OTPublishersHeadlessSDK.showBannerUI with display
         * mode 0, showPreferenceCenterUI with 1), with the SDK given; their events are logged.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, sdk: OTPublishersHeadlessSDK, displayMode: Int) {
            // Setting otSdk before showing makes onCreate reuse this SDK instead of building one.
            val screens = TvMainFragment()
            screens.displayMode = displayMode
            screens.otSdk = sdk
            screens.eventListener = UIEventListener { event ->
                OTLogger.b(4, "OTUIEvent", "Consent screen event ${event.type}" + (event.interactionType?.let { ": $it" } ?: ""))
            }
            screens.show(activity.supportFragmentManager, "OT_TV_CONTAINER")
        }
    }
}
