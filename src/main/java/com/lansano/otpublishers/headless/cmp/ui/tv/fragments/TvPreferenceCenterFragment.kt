/*
 * Shows a TV preference center screen: a group list on one side, a detail pane filled by a child
 * IabConsentFragment, and confirm, accept-all, reject-all, close and back controls. onCreateView
 * binds the views and makes this fragment the key and focus listener for each control.
 * onViewCreated either populates at once or shows a spinner while Helper loads data;
 * populateFields then applies UIData styling, reads the stored group JSON from the chosen
 * SharedPreferences, builds the rows with buildAlertNotices and opens the first row's details.
 * Choosing a row goes through selectGroup to showGroupDetails, and focusedIndex and
 * adapter.focusedPosition track the highlighted row. Key presses become listener.onAction codes,
 * save-and-dismiss calls or focus moves. When accessibility is on, hidden bridge views forward
 * focus between the button column and the list.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.e_2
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

import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import accessibility.ActionAccessibilityDelegate
import android.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import app.helpers.accessibility.OtSdkHelper
import colors.parseColorOrDefault
import consent.bridge.TaggedHolder
import consent.util.ConsentUtils
import datasource.UIDataProvider
import loader.DataLoadedCallback
import config.ActivityChecks

import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Internal.Helper.Helper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTHelper
import com.lansano.otpublishers.headless.Internal.Preferences.a as ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.c_2 as PreferenceFactory
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.adapter.TvGroupListAdapter
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.UIData

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import se.sfbio.mobile.android.R

/**
 * The fragment acts as its own key and focus listener for every button it binds, so onKey and
 * onFocusChange branch on the view id.
 */
class TvPreferenceCenterFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Captured in onCreate. onCreateView dereferences it with !!, so onCreate must run before the
     * view is built.
     */
    @JvmField
    var fragmentActivity: FragmentActivity? = null

    /**
     * Passed to the detail fragments and to the save-and-dismiss calls. populateFields builds one
     * from the application context only if none was set.
     */
    @JvmField
    var headlessSdk: OTPublishersHeadlessSDK? = null
    /**
     * Receives the numeric action codes from onKey and handleKeyNavigation. Several of those paths
     * use !!, so it must be set before keys arrive.
     */
    @JvmField
    var listener: TvMainFragment? = null
    @JvmField
    var eventListener: UIEventListener? = null
    @JvmField
    var confirmButton: Button? = null
    @JvmField
    var acceptAllButton: Button? = null
    @JvmField
    var rejectAllButton: Button? = null
    @JvmField
    var closeButton: Button? = null
    @JvmField
    var groupList: RecyclerView? = null
    @JvmField
    var mainLayout: RelativeLayout? = null
    @JvmField
    var buttonLayout: RelativeLayout? = null
    @JvmField
    var buttonDivider: View? = null
    @JvmField
    var closeIconText: TextView? = null
    @JvmField
    var backButton: ImageButton? = null
    @JvmField
    var closeIcon: ImageButton? = null
    @JvmField
    var navigationTitle: TextView? = null
    /**
     * Assigned in onCreateView. onViewCreated and populateFields read it, and any read before view
     * creation throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: LinearLayout
    /**
     * The child fragment last created by showGroupDetails. onKey sends focus into it through
     * requestInitialFocus.
     */
    @JvmField
    var detailFragment: IabConsentFragment? = null
    /**
     * Created in populateFields only when the row array is non-empty. selectGroup, onKey and
     * handleKeyNavigation dereference it with !!.
     */
    @JvmField
    var adapter: TvGroupListAdapter? = null
    /**
     * Made visible only when OtSdkHelper reports accessibility on. Any focus change on it sends
     * focus to the confirm button.
     */
    @JvmField
    var focusRedirector: View? = null
    /**
     * Target of leftward focus from the three action buttons in accessibility mode. It forwards
     * focus to the list row at focusedIndex.
     */
    @JvmField
    var focusBridgeRight: View? = null
    /**
     * Forwards focus to the first visible top control, as set up in onCreateView.
     */
    @JvmField
    var focusBridgeLeft: View? = null
    /**
     * Index of the highlighted row, kept alongside adapter.focusedPosition. It starts at 0, the
     * first row, and the right focus bridge and the observer in setFocusedItem read it.
     */
    @JvmField
    var focusedIndex: Int = 0

    /**
     * Null until populateFields loads UIData. onFocusChange and the styling helpers reach it
     * through safe calls, while populateFields and buildAlertNotices use !!.
     */
    @JvmField
    var uiProperty: DialogUIProperty? = null
    @JvmField
    var uiData: UIData? = null

    companion object {
        /**
         * Wraps action in an ActionAccessibilityDelegate and sets it on the view. A null component
         * is skipped by the safe call.
         */
        @JvmStatic
        fun applyAccessibilityDelegate(component: View?, action: () -> Any?) {
            component?.accessibilityDelegate = ActionAccessibilityDelegate(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored here so the view-building code has the host activity before onCreateView runs.
        fragmentActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val hostActivity = fragmentActivity!!
        var modifiedInflater = inflater
        // When needsAppCompatTheme returns true, the inflater is cloned onto an AppCompat light
        // no-action-bar theme wrapper, so the layout inflates under that theme instead of the
        // host's.
        val accessibilityState = com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(hostActivity)
        if (accessibilityState) {
            val boldCtw = ContextThemeWrapper(hostActivity, R.style.Theme_AppCompat_Light_NoActionBar)
            modifiedInflater = inflater.cloneInContext(boldCtw)
        }
        val view = modifiedInflater.inflate(R.layout.fragment_ot_tv_pc, container, false)
        groupList = view.findViewById(R.id.tv_grp_list)
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout on item changes.
        groupList?.setHasFixedSize(true)
        if (getActivity() != null) {
            groupList?.layoutManager = LinearLayoutManager(getActivity())
        }
        confirmButton = view.findViewById(R.id.tv_btn_confirm)
        acceptAllButton = view.findViewById(R.id.tv_btn_accept_pc)
        rejectAllButton = view.findViewById(R.id.tv_btn_reject_pc)
        closeButton = view.findViewById(R.id.ot_tv_pc_close_button)
        mainLayout = view.findViewById(R.id.ot_pc_main)
        buttonLayout = view.findViewById(R.id.tv_btn_layout)
        closeIcon = view.findViewById(R.id.ot_tv_pc_close)
        closeIconText = view.findViewById(R.id.ot_tv_close_icon_text)
        backButton = view.findViewById(R.id.ot_pc_tv_back)
        navigationTitle = view.findViewById(R.id.ot_tv_pc_navigation_layer_title)
        buttonDivider = view.findViewById(R.id.ot_pc_button_div)
        focusRedirector = view.findViewById(R.id.pc_focus_redirector)
        focusBridgeRight = view.findViewById(R.id.accessibility_focus_bridge_right)
        focusBridgeLeft = view.findViewById(R.id.accessibility_focus_bridge_left)
        progressBar = view.findViewById(R.id.ot_progress_pc)
        // With accessibility on, the three bridge views become visible. The action buttons send
        // leftward focus to the right bridge, which hands it on to the highlighted list row.
        if (fragmentActivity != null && OtSdkHelper.isAccessibilityEnabled(fragmentActivity!!)) {
            focusRedirector?.visibility = View.VISIBLE
            focusBridgeRight?.visibility = View.VISIBLE
            focusBridgeLeft?.visibility = View.VISIBLE
            acceptAllButton?.nextFocusLeftId = R.id.accessibility_focus_bridge_right
            rejectAllButton?.nextFocusLeftId = R.id.accessibility_focus_bridge_right
            confirmButton?.nextFocusLeftId = R.id.accessibility_focus_bridge_right
        }
        // All six controls report to this fragment, so onKey and onFocusChange must recognise each
        // of these ids.
        confirmButton!!.setOnKeyListener(this)
        acceptAllButton!!.setOnKeyListener(this)
        rejectAllButton!!.setOnKeyListener(this)
        closeButton!!.setOnKeyListener(this)
        closeIcon!!.setOnKeyListener(this)
        backButton!!.setOnKeyListener(this)
        confirmButton!!.onFocusChangeListener = this
        acceptAllButton!!.onFocusChangeListener = this
        rejectAllButton!!.onFocusChangeListener = this
        closeButton!!.onFocusChangeListener = this
        closeIcon!!.onFocusChangeListener = this
        backButton!!.onFocusChangeListener = this
        // The lambda ignores hasFocus, so requestFocus runs both when the redirector gains focus
        // and when it loses it.
        focusRedirector?.setOnFocusChangeListener { _, _ ->
            confirmButton?.requestFocus()
        }
        // If the row at focusedIndex has no laid-out holder, findViewHolderForAdapterPosition
        // returns null and focus stays where it is.
        focusBridgeRight?.setOnFocusChangeListener { _, _ ->
            val v = groupList?.findViewHolderForAdapterPosition(focusedIndex)?.itemView
            v?.requestFocus()
        }
        // Picks the first visible control among close icon, close button and back button, and
        // otherwise confirm. For example, with the icon GONE and the close button VISIBLE, focus
        // goes to the close button.
        focusBridgeLeft?.setOnFocusChangeListener { _, _ ->
            when {
                closeIcon?.visibility == View.VISIBLE -> closeIcon?.requestFocus()
                closeButton?.visibility == View.VISIBLE -> closeButton?.requestFocus()
                backButton?.visibility == View.VISIBLE -> backButton?.requestFocus()
                else -> confirmButton?.requestFocus()
            }
        }
        return view
    }

    /**
     * Restyles whichever control gained or lost focus, using its matching ButtonProperty from
     * uiProperty. Ids not listed are ignored, and before populateFields runs the properties passed
     * are null.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.tv_btn_confirm) {
            e_2.C(hasFocus, confirmButton, uiProperty?.savePreferencesButton)
        }

        if (v.id == R.id.tv_btn_reject_pc) {
            e_2.C(hasFocus, rejectAllButton, uiProperty?.rejectAllButton)
        }

        if (v.id == R.id.tv_btn_accept_pc) {
            e_2.C(hasFocus, acceptAllButton, uiProperty?.acceptAllButton)
        }
        // The close text button is styled in one of two ways. With showAsLink true it gets link
        // styling from its own text color and the dialog background; otherwise it gets the same
        // button styling as the action buttons.
        if (v.id == R.id.ot_tv_pc_close_button) {
            val closeButtonProperty = uiProperty?.closeButton
            val buttonProperty = closeButtonProperty?.textButton
            if (uiProperty?.closeButton != null && uiProperty?.closeButton?.showAsLink == true) {
                buttonProperty?.also {
                    e_2.styleLinkButton(hasFocus, closeButton!!, it, it.textColor, uiProperty?.backgroundColor)
                }
            } else {
                e_2.C(hasFocus, closeButton, buttonProperty)
            }
        }
        // The close icon and the back icon both take the save-preferences button's properties, so
        // they share the confirm button's focus colors. Nothing is restyled when that property is
        // null.
        if (v.id == R.id.ot_tv_pc_close) {
            uiProperty?.savePreferencesButton?.let {
                applyButtonStyle(
                    closeIcon!!,
                    hasFocus,
                    it
                )
            }
        }
        if (v.id == R.id.ot_pc_tv_back) {
            uiProperty?.savePreferencesButton?.let {
                applyButtonStyle(
                    backButton!!,
                    hasFocus,
                    it
                )
            }
        }
    }

    /**
     * Shows the divider only when confirm is visible along with accept-all or reject-all. For
     * example, confirm VISIBLE, accept GONE and reject VISIBLE shows it, while confirm GONE hides
     * it whatever the others are. Its color is the summary description text color, with Color.GRAY
     * passed as the default.
     */
    fun updateButtonDivider(confirm: Button, acceptAll: Button, rejectAll: Button) {
        if (confirm.visibility == View.VISIBLE &&
            (acceptAll.visibility == View.VISIBLE || rejectAll.visibility == View.VISIBLE)
        ) {
            buttonDivider?.visibility = View.VISIBLE
            buttonDivider?.setBackgroundColor(
                parseColorOrDefault(
                    Color.GRAY,
                    uiProperty?.summaryDescription?.textColor as String?
                )
            )
        } else {
            buttonDivider?.visibility = View.GONE
        }
    }

    /**
     * Uses the fixed color #808080 when the summary description text color is null or empty. It
     * then hands that color and the focus state to e_2.styleIconButton.
     */
    fun applyButtonStyle(imageView: ImageView, isFocused: Boolean, confirmButtonProp: ButtonProperty?) {
        val focusFontColor =
            if ((uiProperty?.summaryDescription?.textColor as String?).isNullOrEmpty()) "#808080"
            else uiProperty?.summaryDescription?.textColor as String?
        e_2.styleIconButton(isFocused, confirmButtonProp, imageView, focusFontColor)
    }

    /**
     * The group's details are always shown first. A position of -1 leaves the focus index alone,
     * and a position equal to adapter.focusedPosition skips the update. For example, choosing row
     * 3 while row 1 is focused sets both focusedIndex and adapter.focusedPosition to 3.
     */
    fun selectGroup(group: JSONObject?, position: Int) {
        showGroupDetails(group)
        if (position != -1 && position != adapter!!.focusedPosition) {
            adapter!!.focusedPosition = position
            focusedIndex = position
        }
    }

    /**
     * The checks are separate ifs run in order, so one event can trigger more than one of them.
     * Only the branches that return true consume the event; the DPAD_LEFT branches that call
     * listener.onAction fall through and end with false unless a later branch matches.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {

        // Each key comparison uses the value e_2.d derives from keyCode and keyEvent, not keyCode
        // on its own.
        if (view.id == R.id.tv_btn_confirm && e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT)
            listener!!.onAction(14)
        // On each of the three action buttons, this key sends focus into the detail fragment and
        // consumes the event. detailFragment must already exist.
        if (view.id == R.id.tv_btn_confirm && (e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_VOLUME_UP)) {
            detailFragment!!.requestInitialFocus()
            return true
        }
        if (view.id == R.id.tv_btn_accept_pc && (e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_VOLUME_UP)) {
            detailFragment!!.requestInitialFocus()
            return true
        }
        if (view.id == R.id.tv_btn_reject_pc && (e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_VOLUME_UP)) {
            detailFragment!!.requestInitialFocus()
            return true
        }

        if (view.id == R.id.tv_btn_accept_pc && (e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT))
            listener!!.onAction(21)
        if (view.id == R.id.tv_btn_reject_pc && (e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT))
            listener!!.onAction(22)
        // The back key is matched on the raw keyCode and only on ACTION_UP, for any control this
        // fragment listens to, so it fires once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) listener?.onAction(
            23
        )

        // The close icon and the close text button both go through e_2.saveAndDismiss, but each
        // passes its own event name.
        if (view.id == R.id.ot_tv_pc_close && e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            e_2.saveAndDismiss(
                activity,
                headlessSdk,
                eventListener,
                "PREFERENCE_CENTER_CLOSE",
                TVDataStore.getInstance()
            )
        }
        if (view.id == R.id.ot_tv_pc_close_button && e_2.d(
                keyCode,
                keyEvent
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            e_2.saveAndDismiss(
                activity,
                headlessSdk,
                eventListener,
                "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING",
                TVDataStore.getInstance()
            )
        }

        if (view.id == R.id.ot_pc_tv_back && e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            listener!!.onAction(23)
        }

        // For either close control, this key returns focus to the confirm button and consumes the
        // event.
        if ((view.id == R.id.ot_tv_pc_close
                || view.id == R.id.ot_tv_pc_close_button
                    ) && e_2.d(keyCode, keyEvent) == 26
        ) {
            confirmButton!!.requestFocus()
            return true
        }

        // isTalkBackOn holds only the key test: a close control together with a key that resolves
        // to KEYCODE_VOLUME_UP.
        val isTalkBackOn = (view.id == R.id.ot_tv_pc_close || view.id == R.id.ot_tv_pc_close_button
                ) && e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_VOLUME_UP

        // Redirect unless TalkBack is running on an Amazon TV device
        val shouldRedirectToTop = isTalkBackOn && (fragmentActivity?.let {
            val accessibilityManager =
                it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val isTalkBackEnabled = accessibilityManager.isEnabled
            val isOnAmazonTv = if (isTalkBackEnabled) {
                val uiModeManager = it.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                    Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            } else {
                false
            }
            !isOnAmazonTv
        } ?: false)

        // Worked cases: accessibility off means redirect; accessibility on with a television UI
        // mode and the matching manufacturer means no redirect, and the key falls through; a null
        // fragmentActivity also means no redirect.
        if (isTalkBackOn && shouldRedirectToTop) {
            backButton!!.requestFocus()
            return true
        }

        // The same device test is repeated for DPAD_RIGHT on the back button. A redirect there
        // jumps to the first visible close control, or to confirm.
        val isBackButtonTalkBackScroll = (
                view.id == R.id.ot_pc_tv_back
                        ) && e_2.d(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_RIGHT

        val shouldRedirectToBottom = isBackButtonTalkBackScroll && (fragmentActivity?.let {
            val accessibilityManager =
                it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val isTalkBackEnabled = accessibilityManager.isEnabled
            val isOnAmazonTv = if (isTalkBackEnabled) {
                val uiModeManager = it.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                    Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            } else {
                false
            }
            !isOnAmazonTv
        } ?: false)

        if (isBackButtonTalkBackScroll && shouldRedirectToBottom) {
            when {
                closeIcon?.visibility == View.VISIBLE -> closeIcon!!.requestFocus()
                closeButton?.visibility == View.VISIBLE -> closeButton!!.requestFocus()
                else -> confirmButton!!.requestFocus()
            }
            return true
        }

        // On the back button, this key only rebinds the list through notifyDataSetChanged and
        // consumes the event.
        if (view.id == R.id.ot_pc_tv_back && e_2.d(keyCode, keyEvent) == 26) {
            adapter!!.notifyDataSetChanged()
            return true
        }
        // Every other key is left to the default focus handling.
        return false
    }

    /**
     * The spinner is swapped for the main layout first, so the layout is shown even when
     * ActivityChecks.isActive is false and the method returns early. A JSONException or
     * IndexOutOfBoundsException is logged and ends population, skipping all later steps,
     * setupAccessibility included.
     */
    fun populateFields(view: View) {
        progressBar.visibility = View.GONE
        mainLayout?.visibility = View.VISIBLE
        if (!ActivityChecks.isActive(fragmentActivity, "OT_PC")) {
            return
        }
        uiData = UIDataProvider.load(requireContext())

        uiProperty =
            uiData?.pcUIProperty

        // An SDK instance is created from the application context only when none was set before.
        val context = requireContext().applicationContext
        if (context != null && headlessSdk == null) {
            headlessSdk = OTPublishersHeadlessSDK(context)
        }
        try {
            // The background defaults to #FFFFFF when uiProperty or its color is null, and it
            // colors both the main and the button layouts.
            val backgroundColor = uiProperty?.backgroundColor ?: "#FFFFFF"
            mainLayout?.setBackgroundColor(Color.parseColor(backgroundColor))
            buttonLayout?.setBackgroundColor(Color.parseColor(backgroundColor))
            // Without its own menu colour the group list takes the screen's background.
            groupList?.setBackgroundColor(
                Color.parseColor(uiProperty?.menuProperty?.color ?: backgroundColor)
            )

            val confirmButtonProperties = uiProperty!!.savePreferencesButton
            e_2.styleButton(confirmButtonProperties, confirmButton!!)
            e_2.styleButton(uiProperty!!.acceptAllButton, acceptAllButton!!)
            e_2.styleButton(uiProperty!!.rejectAllButton, rejectAllButton!!)
            // updateButtonDivider reads the three buttons' visibility as it stands after the
            // styling calls above.
            updateButtonDivider(confirmButton!!, acceptAllButton!!, rejectAllButton!!)
            applyButtonStyle(backButton!!, false, confirmButtonProperties)
            val closeButtonProperty = uiProperty?.closeButton
            applyButtonStyle(closeIcon!!, false, confirmButtonProperties)
            backButton!!.visibility = View.VISIBLE
            backButton!!.contentDescription = uiProperty?.backButton?.voiceOverText
            // The close icon and its text take the icon property's visibility. closeButtonProperty
            // and its iconProperty must be non-null here, or the !! throws a NullPointerException,
            // which neither catch clause handles.
            closeIcon!!.visibility = closeButtonProperty?.iconProperty?.visibility!!
            closeIconText!!.visibility = closeButtonProperty!!.iconProperty.visibility
            val closeContentDesc = closeButtonProperty.iconProperty.voiceOverText
            // The voice-over text is applied only when the icon is visible and the text is
            // non-empty.
            if (closeIcon!!.visibility == View.VISIBLE && !OTHelper.isNullOrEmpty(closeContentDesc)) {
                closeIcon!!.contentDescription = closeContentDesc
                closeIconText!!.text = closeContentDesc
            }
            val closeTextColor =
                if ((uiProperty?.summaryDescription?.textColor as String?).isNullOrEmpty()) "#808080"
                else uiProperty?.summaryDescription?.textColor as String?

            closeIconText!!.setTextColor(Color.parseColor(closeTextColor))
            // The fixed title is used when headerTitle text is null or empty. Since the fallback
            // is non-empty, the title branch below always runs.
            var navTitleText: String? = "Preference Center - Categories"
            if (!OTHelper.isNullOrEmpty(uiProperty?.headerTitle?.text as String?)) {
                navTitleText = uiProperty?.headerTitle?.text as String?
            }
            if (!OTHelper.isNullOrEmpty(navTitleText)) {
                navigationTitle!!.setTextColor(Color.parseColor(closeTextColor))
                navigationTitle!!.visibility = View.VISIBLE
                navigationTitle!!.text = navTitleText
            }

            // The close text button is shown only when its text is non-empty; otherwise it keeps
            // the visibility it has from the layout.
            val closeText = closeButtonProperty.textButton.text
            if (!OTHelper.isNullOrEmpty(closeText)) {
                closeButton!!.text = closeText
                closeButton!!.visibility = View.VISIBLE

                // Link style colors the close button from its own text color and the dialog
                // background; otherwise it takes the full button styling.
                if (!closeButtonProperty.showAsLink) {
                    e_2.styleButton(closeButtonProperty.textButton, closeButton!!)
                } else {
                    val closeLinkColor = closeButtonProperty.textButton.textColor
                    e_2.showAsLink(
                        closeButton!!,
                        closeLinkColor,
                        backgroundColor
                    )
                }
            }

            // How the store is chosen: with useCmpDefaultUser true and OT_ENABLE_MULTI_PROFILE
            // parsed true, prefs is the profile wrapper built with mode 0 for
            // OT_ACTIVE_PROFILE_ID. With useCmpDefaultUser false and the flag true, the wrapper
            // uses mode 1. With the flag false, isAvailable turns false and prefs is the plain
            // OT_CMP_DEFAULT_USER preferences.
            fragmentActivity?.let { activity ->
                var savedConsent = JSONObject()
                var savedLI = JSONObject()
                val sharedPreferences = activity.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                var cmpProfilePrefs: SharedPreferences? = null
                var userProfilePrefs: SharedPreferences? = null
                var isAvailable = true
                val useCmpDefaultUser = ConsentUtils.useCmpDefaultUser
                // The flag is read from the store PreferenceFactory opens, with the string false
                // as default, so a missing flag leads to the plain preferences.
                if (useCmpDefaultUser && ConsentUtils.parseBooleanFlag(
                        (if (useCmpDefaultUser) PreferenceFactory(0, activity, ".OT_CMP_DEFAULT_USER")
                        else PreferenceFactory(0, activity, "OTT_DEFAULT_USER"))
                            .b()
                            .getString("OT_ENABLE_MULTI_PROFILE", java.lang.Boolean.FALSE.toString())
                    )
                ) {
                    val defaultProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.b(3, "OTCMP", "activeprofileId = $defaultProfileId")
                    cmpProfilePrefs = ProfilePreferences(activity, sharedPreferences, defaultProfileId, 0)
                } else if (ConsentUtils.parseBooleanFlag(
                        (if (ConsentUtils.useCmpDefaultUser) PreferenceFactory(0, activity, ".OT_CMP_DEFAULT_USER")
                        else PreferenceFactory(0, activity, "OTT_DEFAULT_USER"))
                            .b()
                            .getString("OT_ENABLE_MULTI_PROFILE", java.lang.Boolean.FALSE.toString())
                    )
                ) {
                    val activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    userProfilePrefs = ProfilePreferences(activity, sharedPreferences, activeprofileId, 1)
                } else {
                    isAvailable = false
                }
                val prefs: SharedPreferences? =
                    if (ConsentUtils.useCmpDefaultUser && isAvailable) cmpProfilePrefs
                    else if (isAvailable) userProfilePrefs
                    else sharedPreferences

                // Each status map is parsed only when its string is present and non-empty;
                // otherwise it stays an empty JSONObject.
                val consStatusMapStr = prefs!!
                    .getString("OT_CMP_CONSENT_STATUS_MAP", null)
                val liStatusMapStr = prefs
                    .getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consStatusMapStr.isNullOrEmpty()) {
                    savedConsent = JSONObject(consStatusMapStr)
                }

                if (!liStatusMapStr.isNullOrEmpty()) {
                    savedLI = JSONObject(liStatusMapStr)
                }

                // A missing or empty OT_CMP_PC_GROUPS string gives an empty array. The rows added
                // by buildAlertNotices then become the only list items.
                val pcGroupsString = prefs.getString("OT_CMP_PC_GROUPS", "")
                val pcGroupsJsonArray: JSONArray =
                    if (!pcGroupsString.isNullOrEmpty()) JSONArray(pcGroupsString) else JSONArray()

                val alertNoticesJsonArray: JSONArray =
                    buildAlertNotices(pcGroupsJsonArray)

                // The focused row comes from the OT_FOCUSED_PC_LIST_ITEM argument written by
                // setFocusedItem and defaults to 0. It is set on both focusedIndex and the adapter
                // before the adapter is attached.
                if (alertNoticesJsonArray.length() > 0) {
                    val focusedItem = arguments?.let {
                        if (it.containsKey("OT_FOCUSED_PC_LIST_ITEM"))
                            it.getInt("OT_FOCUSED_PC_LIST_ITEM") else 0
                    } ?: 0

                    adapter = TvGroupListAdapter(
                        activity,
                        alertNoticesJsonArray,
                        this,
                        uiProperty!!
                    )
                    focusedIndex = focusedItem
                    adapter?.focusedPosition = focusedItem
                    groupList?.adapter = adapter
                    // Details open for the first row, normally the summary item, whatever row
                    // focus was restored to.
                    if (alertNoticesJsonArray.length() > 0) {
                        showGroupDetails(alertNoticesJsonArray.getJSONObject(0))
                    }
                }
            }
            // Reached only when population finishes without a caught exception.
            setupAccessibility()
        } catch (e: JSONException) {
            p_2.r("JSON error while populating PC fields", e, 6, "TVPreferenceCenter")
        } catch (e: IndexOutOfBoundsException) {
            OTLogger.b(
                6,
                "TVPreferenceCenter",
                "error while populating PC list" + e.message
            )
        }
    }

    /**
     * When ConsentUtils.isPcDataReady returns true, the spinner stays up while Helper
     * loads tied to viewLifecycleOwner. Otherwise fields are populated at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading is started with viewLifecycleOwner, so it is scoped to this view rather than to
        // the whole fragment.
        if (ConsentUtils.isPcDataReady(requireContext())) {
            val callback = TaggedHolder(this, 16, view)
            progressBar.visibility = View.VISIBLE
            mainLayout?.visibility = View.GONE
            val context = requireContext()
            val helper = Helper(context)
            helper.load(
                context, viewLifecycleOwner,
                DataLoadedCallback(helper, ConsentUtils.emptyLabel, headlessSdk, callback, 1)
            )
        } else {
            progressBar.visibility = View.GONE
            mainLayout!!.visibility = View.VISIBLE
            populateFields(view)
        }
        // super runs after the branch, so in the else path population finishes before the base
        // call.
        super.onViewCreated(view, savedInstanceState)
        // The focus request is posted, so it runs after the current layout pass, once the view is
        // attached.
        backButton!!.post {
            backButton?.requestFocus()
        }
    }

    /**
     * A null group is ignored. Each call builds a new IabConsentFragment, gives it the listener,
     * SDK, UIData and this fragment, then replaces the detail container and adds the change to the
     * child back stack. eventListener must be set, or the !! throws.
     */
    fun showGroupDetails(group: JSONObject?) {
        if (group != null) {
            val listener = eventListener!!
            val fragment = IabConsentFragment()
            fragment.arguments = Bundle().apply { putString("GroupDetails", "GroupDetails") }
            val hadGroup = fragment.groupJson != null
            fragment.groupJson = group
            if (hadGroup) {
                fragment.refreshGroupDetails()
            }
            fragment.eventListener = listener
            fragment.preferenceCenterFragment = this
            fragment.headlessSdk = headlessSdk
            fragment.uiData = uiData
            fragment.uiProperty = uiData?.pcUIProperty
            detailFragment = fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.ot_pc_detail_container, detailFragment!!, null)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Replaces any earlier arguments with a fresh bundle holding position, so the next
     * populateFields restores that row. The observer fires when the current detail fragment is
     * destroyed and copies focusedIndex into the adapter, unless it is -1 or already equal. With
     * no detail fragment, no observer is added.
     */
    fun setFocusedItem(position: Int) {
        detailFragment?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (focusedIndex != -1 && focusedIndex != adapter?.focusedPosition) {
                    adapter?.focusedPosition = focusedIndex
                }
            }
        })
        val args = Bundle()
        args.putInt("OT_FOCUSED_PC_LIST_ITEM", position)
        arguments = args
    }

    /**
     * Builds the list rows: a summary item first, a partners-link item second when UIData enables
     * it, then each stored group in order. For example, three groups with the link on give five
     * rows, with the groups at indices 2 to 4. On JSONException the input array is returned
     * unchanged, without the extra rows.
     */
    fun buildAlertNotices(pcGroupsJsonArray: JSONArray): JSONArray {
        val alertNoticeGroup = JSONObject() // Group: alertNotice
        val alertNoticesJsonArray = JSONArray()
        try {
            alertNoticeGroup.put("groupName", uiProperty!!.summaryTitle.text as String?)
            alertNoticeGroup.put("groupDescription", uiProperty!!.summaryDescription.text as String?)
            // The synthetic rows carry the flag keys isAlertNotice and IS_PARTNERS_LINK. This
            // method does not add those keys to the stored groups.
            alertNoticeGroup.put("isAlertNotice", true)
            alertNoticesJsonArray.put(alertNoticeGroup)
            if (uiData!!.isPartnersLinkEnabled) {
                val alertNoticeGroupPL = JSONObject() // Group: alertNotice.PartnersLink
                val partnersLinkText =
                    (uiProperty?.vendorListLink?.textProperty as TextProperty?)?.text as String?
                alertNoticeGroupPL.put("groupName", partnersLinkText)
                alertNoticeGroupPL.put("groupDescription", "")
                alertNoticeGroupPL.put("IS_PARTNERS_LINK", true)
                alertNoticesJsonArray.put(alertNoticeGroupPL)
            }
            for (i in 0 until pcGroupsJsonArray.length()) {
                alertNoticesJsonArray.put(pcGroupsJsonArray.getJSONObject(i))
            }
            return alertNoticesJsonArray
        } catch (e: JSONException) {
            p_2.q("Exception while setting alert notice text, err : ", e, 6, "OneTrust")
            return pcGroupsJsonArray
        }
    }

    /**
     * Two separate checks apply. The system AccessibilityManager decides whether the title
     * announcement is sent, while OtSdkHelper.isAccessibilityEnabled decides whether the button
     * delegates are installed.
     */
    fun setupAccessibility() {
        val accessibilityManager =
            fragmentActivity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager?.isEnabled == true) {
            navigationTitle?.let { title ->
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                // The title is marked as an accessibility heading, and the announcement reads the
                // title text followed by headingAriaLabel.
                val contentDescription = StringBuilder().apply {
                    ViewCompat.setAccessibilityHeading(title, true)
                    append("${title.text}. ${uiProperty?.headingAriaLabel}")
                }
                event.contentDescription = contentDescription
                event.text.add(contentDescription)
                accessibilityManager.sendAccessibilityEvent(event)
            }
        }
        fragmentActivity?.let {
            if (!OtSdkHelper.isAccessibilityEnabled(it)) return

            // Each button gets a ButtonAction with its own index, from 0 to 5 in this order.
            applyAccessibilityDelegate(acceptAllButton, ButtonAction(this, 0))
            applyAccessibilityDelegate(rejectAllButton, ButtonAction(this, 1))
            applyAccessibilityDelegate(confirmButton, ButtonAction(this, 2))
            applyAccessibilityDelegate(closeButton, ButtonAction(this, 3))
            applyAccessibilityDelegate(closeIcon, ButtonAction(this, 4))
            applyAccessibilityDelegate(backButton, ButtonAction(this, 5))
        }
    }

    /**
     * Takes a raw key code. VOLUME_UP rebinds the list and DPAD_RIGHT moves focus to confirm.
     * Codes 17 and 18 are passed to the listener unchanged as action codes.
     */
    fun handleKeyNavigation(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            adapter!!.notifyDataSetChanged()
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) confirmButton!!.requestFocus()
        if (18 == keyCode) listener!!.onAction(18)
        if (17 == keyCode) listener!!.onAction(17)
    }
}
