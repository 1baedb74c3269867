/*
 * Shows one group's IAB illustrations in a dialog pinned to the right edge, for TV. onCreateView
 * inflates the layout, binds the lateinit views and then calls r(). r() fills and styles the title
 * and description from pcDataUtils and v, then hands any non-empty "iabIllustrations" array to
 * q(), which builds the list adapter. pcDataUtils and v must therefore be set before the view is
 * created, since nothing reads them again afterwards. onStart sizes and colours the window, and
 * focus changes on the back button restyle it through e_2.styleIconButton.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.datastore.preferences.protobuf.p_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.lansano.otpublishers.headless.UI.UIProperty.FilterProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupListener

import colors.parseColorOrDefault
import dialogs.BaseDialogFragment
import json.JsonUtils
import textviews.populate

import se.sfbio.mobile.android.R

/**
 * Sub fragment to show iab illustration details
 */
class TvIllustrationDetailFragment : BaseDialogFragment(), TvGroupListener, View.OnFocusChangeListener {
    /**
     * All lateinit views are bound in onCreateView before r() runs, and using any of them earlier
     * throws.
     */
    lateinit var tvCategoryName: TextView
    lateinit var tvCategoryDesc: TextView
    lateinit var subGrpList: RecyclerView
    /**
     * The group's JSON: "groupName" becomes the description and "iabIllustrations" the list. When
     * it is null, both keep their layout state.
     */
    @JvmField var v: JSONObject? = null
    /**
     * Supplies the title text and all dialogUIProperty styling. When it is null, r() only sets the
     * back button's focus target and the illustration list.
     */
    @JvmField var pcDataUtils: PcData? = null
    lateinit var grpDetailLyt: LinearLayout
    lateinit var subGrpBack: ImageButton

    override fun onAllGroupsCleared() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogOnShowListener(this, 2))
        dialog.setOnKeyListener(BackKeyListener(this, 0))

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, because setStyle only affects dialogs built after it, and
        // onCreateDialog comes later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = getContext()
        // If the themed inflation yields null, the plain inflater is used instead; without a
        // context no theme is applied.
        val view: View = if (context != null) {
            (if (com.lansano.otpublishers.headless.Internal.SdkUtils.needsAppCompatTheme(context)) {
                p_2.themedInflater(context, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                    .inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
            } else {
                inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
            }) ?: inflater.inflate(
                R.layout.ot_pc_illustration_detail_tv, container, false
            )
        } else {
            inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
        }

        return view.apply {
            tvCategoryName = findViewById(R.id.tv_category_title)
            tvCategoryDesc = findViewById(R.id.subgroup_list_title)
            subGrpList = findViewById(R.id.tv_subgroup_list)
            grpDetailLyt = findViewById(R.id.tv_grp_detail_lyt)
            subGrpBack = findViewById(R.id.tv_illustration_sub_grp_back)
            // A fixed size tells the list that adapter changes never alter its own dimensions, so
            // it can skip a full relayout.
            subGrpList.setHasFixedSize(true)
            subGrpList.layoutManager = LinearLayoutManager(this@TvIllustrationDetailFragment.activity)
            subGrpBack.onFocusChangeListener = this@TvIllustrationDetailFragment
            // Back closes the whole dialog, not just the list.
            subGrpBack.setOnClickListener {
                dismiss()
            }
            // This must run after every lateinit view above is assigned, because r() reads all of
            // them.
            r()
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only subGrpBack registers this listener, and the id check keeps the styling to that
        // button.
        if (v.id == R.id.tv_illustration_sub_grp_back) {
            pcDataUtils?.apply {
                // Restyles the back button whenever its focus changes; nothing happens until
                // pcDataUtils is set.
                e_2.styleIconButton(
                    hasFocus,
                    dialogUIProperty.savePreferencesButton,
                    subGrpBack,
                    (dialogUIProperty.summaryTitle.textColor as String?)?.ifEmpty { null } ?: "#E8E8E8"
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // The edited params are assigned back through attributes, because changes to the
                // returned object take effect on the window only once they are set again.
                val windowParams = attributes
                // The dialog is pinned to the end edge at full height, with its width taken from
                // ot_detail_dialog_width.
                windowParams.gravity = Gravity.END
                windowParams.width = resources.getDimensionPixelSize(
                    R.dimen.ot_detail_dialog_width
                )
                windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = windowParams
                setWindowAnimations(R.style.OTRightDialogAnimation)
                pcDataUtils?.apply {
                    // The window behind the content gets the colour e_2.lighterColor derives from
                    // backgroundColor. A null backgroundColor passes null, leaving only the GRAY
                    // argument.
                    decorView.setBackgroundColor(parseColorOrDefault(Color.GRAY, dialogUIProperty.backgroundColor?.let { e_2.lighterColor(it) }))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().apply {
            // onViewCreated runs after onCreateView, so tvCategoryDesc is already bound here.
            val acssbMTool = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (acssbMTool.isEnabled) {
                val uiMode =
                    getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // Only when accessibility is on, the device is in television mode and the
                // manufacturer matches "Amazon" (ignoring case) can the description take focus.
                if (uiMode.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                    && Build.MANUFACTURER.equals("Amazon", true)) {
                    tvCategoryDesc.isFocusable = true
                    tvCategoryDesc.isFocusableInTouchMode = true
                }
            }
        }
    }

    /**
     * Shows the given iab illustrations in the sub group list
     */
    fun q(itemsArray: JSONArray) {
        pcDataUtils?.apply {
            // Unlike in r(), only null falls back to "#E8E8E8" for the adapter; an empty string is
            // passed on as is.
            val defaultTextColor = dialogUIProperty.summaryTitle.textColor as String?
            tvCategoryDesc.setTextColor(
                parseColorOrDefault(Color.GRAY, defaultTextColor)
            )
            // Each call replaces any earlier adapter, so a second call shows only the new array.
            subGrpList.adapter = com.lansano.otpublishers.headless.UI.TVUI.adapter.IllustrationListAdapter(
                requireContext(),
                defaultTextColor ?: "#E8E8E8", itemsArray, 0
            )
        }
    }

    /**
     * This method populates all views for the  selected iab illustration
     */
    fun r() {
        pcDataUtils?.apply {
            // The title always comes from illustrationsTitleText in pcDataUtils, never from v.
            populate(
                requireContext(),
                tvCategoryName, illustrationsTitleText
            )
            ViewCompat.setAccessibilityHeading(tvCategoryName, true)
            // Without v the description keeps its layout text.
            this@TvIllustrationDetailFragment.v?.apply {
                populate(
                    requireContext(),
                    tvCategoryDesc, this.optString("groupName")
                )
                ViewCompat.setAccessibilityHeading(tvCategoryDesc, true)
            }
        }
        // When pcDataUtils is null, the back button keeps its layout visibility and gets no
        // content description.
        pcDataUtils?.apply {
            subGrpBack.apply {
                visibility = View.VISIBLE
                contentDescription = dialogUIProperty.backButton?.voiceOverText
            }
        }

        pcDataUtils?.apply {
            // Worked example: a textColor of "" or null gives "#E8E8E8", while "#333333" is kept.
            // This value is the fallback for both texts below.
            val defaultTextColor = (dialogUIProperty.summaryTitle.textColor as String?)?.ifEmpty { null } ?: "#E8E8E8"

            // Populating UI Property
            val summaryTitleTextProperty = dialogUIProperty.summaryTitle
            val purposeTitleTextProperty = dialogUIProperty.itemTitle

            // fontProperty must be a FilterProperty or the cast throws. A value such as "18"
            // becomes 18f, which the textSize setter reads as sp; a value that
            // SdkUtils.isNullOrEmpty accepts keeps the layout size.
            val homePCName = (summaryTitleTextProperty.fontProperty as FilterProperty).value
                ?.takeUnless { com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(it) }?.toFloat()
            if (homePCName != null) {
                tvCategoryName.textSize = homePCName
            }
            // The description size is taken from itemTitle in the same way, with the same cast and
            // number rules.
            val descTxtSize = (purposeTitleTextProperty.fontProperty as FilterProperty).value
                ?.takeUnless { com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(it) }?.toFloat()
            if (descTxtSize != null) {
                tvCategoryDesc.textSize = descTxtSize
            }

            // A colour rejected by Internal.a.p falls back to the shared default colour.
            val nameColor = (summaryTitleTextProperty.textColor as String?)
                .takeUnless { com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(it) } ?: defaultTextColor

            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named colour and
            // throws IllegalArgumentException otherwise, so the chosen string must have one of
            // those forms.
            tvCategoryName.setTextColor(Color.parseColor(nameColor))
            tvCategoryDesc.setTextColor(
                Color.parseColor(
                    (purposeTitleTextProperty.textColor as String?)
                        .takeUnless { com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(it) } ?: defaultTextColor
                )
            )
            // The content layout uses backgroundColor itself, while the window behind it in
            // onStart uses the lighter shade.
            grpDetailLyt.setBackgroundColor(
                parseColorOrDefault(Color.GRAY, dialogUIProperty.backgroundColor)
            )
            // Starts the back button in its unfocused style, matching onFocusChange with hasFocus
            // false.
            e_2.styleIconButton(
                false,
                dialogUIProperty.savePreferencesButton,
                subGrpBack,
                (dialogUIProperty.summaryTitle.textColor as String?)?.ifEmpty { null } ?: "#E8E8E8"
            )
        }

        // This runs even when pcDataUtils is null. The description is the subgroup_list_title view.
        subGrpBack.nextFocusDownId = R.id.subgroup_list_title

        try {
            v?.apply {
                // A missing, null or empty "iabIllustrations" array leaves the list without an
                // adapter.
                if (has("iabIllustrations")) {
                    // getJSONArray throws JSONException when the value is not an array; the catch
                    // below handles that.
                    this.getJSONArray(
                        "iabIllustrations"
                    ).takeIf {
                        // JsonUtils.isEmptyArray decides emptiness, so only an array it rejects
                        // reaches q().
                        !JsonUtils.isEmptyArray(it)
                    }?.let { illustrations ->
                        q(illustrations)
                    }
                }
            }
        } catch (e: JSONException) {
            // The error is logged and not rethrown, so the dialog still shows without the list.
            p_2.r("Error parsing iab illustrations: ", e, 6, "TVIllustration")
        }
    }

    /**
     * Like onAllGroupsCleared, these TvGroupListener callbacks have empty bodies, so list events
     * change nothing in this fragment.
     */
    override fun onConsentChanged(position: Int, selected: Boolean, focused: Boolean) {}

    override fun onGroupSelected(position: Int) {}
}
