/*
 * Shows a side dialog listing every purpose in the stored vendor data, each with a checkbox.
 * Purposes whose ids are already keys of vendorsByPurpose start checked. Each checkbox change
 * replaces vendorsByPurpose with a copy of the adapter's selection, so the field holds the latest
 * choice whenever a button acts. The companion's pcUIData and pcProperty are read only while the
 * view is built. Left null, they leave the title empty and the buttons in their layout style.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.BannerDataProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.UI.adapter.FilterListAdapter
import com.lansano.otpublishers.headless.cmp.CmpDataStore
import dialogs.BaseDialogFragment
import se.sfbio.mobile.android.R

/**
 * The vendor list's purpose filter beside it: the IAB purposes with checkboxes; apply filters the
 * list to the vendors of the chosen purposes, clear unchooses them all. Selecting a button does
 * what a screen reader's click on it does (FilterAccessibilityDelegate).
 */
class VendorFilterFragment : BaseDialogFragment(), View.OnKeyListener {
    @JvmField var listener: VendorListTVFragment? = null
    /** The chosen purposes, by id. */
    @JvmField var vendorsByPurpose: HashMap<String, Any>? = null
    @JvmField var filterAdapter: FilterListAdapter? = null
    @JvmField var hostActivity: FragmentActivity? = null

    companion object {
        /**
         * Companion fields are shared by every instance and stay set after a dialog closes.
         */
        @JvmField var pcUIData: BannerDataProperty? = null
        @JvmField var pcProperty: DialogUIProperty? = null

        /** The purposes of the stored vendor list, by id and name. */
        @JvmStatic
        fun iabPurposes(context: Context): List<Pair<String, String>> {
            // The stored vendor data is read again on every call.
            val vendorData = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(CmpDataStore(context).b.getString("OT_CMP_VENDOR_DATA", null))
            // When the parsed data, its iab2V2Vendors object or its purposes object is missing,
            // the purpose list is empty.
            val purposes = vendorData?.optJSONObject("iab2V2Vendors")?.optJSONObject("purposes") ?: return emptyList()
            // A purpose whose value is not an object falls back to its id as the name. For
            // example, key "3" with no object gives ("3", "3").
            return purposes.keys().asSequence().map { it to (purposes.optJSONObject(it)?.optString("name") ?: it) }.toList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the style has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        hostActivity = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogOnShowListener(this, 3))
        // Unlike VendorFilterFragment2, this fragment also installs a key listener on the dialog
        // itself.
        dialog.setOnKeyListener(BackKeyListener(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        view.findViewById<TextView>(R.id.ot_tv_filter_title).text = pcUIData?.filterVendorListTitle
        val chosen = HashMap<String, String>()
        val purposes = iabPurposes(requireContext())
        // chosen takes the id and name of each stored purpose that is already in vendorsByPurpose.
        // Ids in vendorsByPurpose that the stored purposes lack are dropped, so the adapter sees
        // only known purposes.
        purposes.filter { vendorsByPurpose?.containsKey(it.first) == true }.forEach { chosen[it.first] = it.second }
        // The callback copies the adapter's selection into a fresh HashMap on every change, so
        // vendorsByPurpose never shares the adapter's map.
        filterAdapter = FilterListAdapter(purposes, chosen) { vendorsByPurpose = HashMap<String, Any>(it) }
        view.findViewById<RecyclerView>(R.id.ot_tv_filter_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filterAdapter
        }
        // Each control's delegate receives the number passed here: 0 with apply, 1 with clear, 2
        // with back.
        bind(view, R.id.ot_tv_filter_apply, 0)
        bind(view, R.id.ot_tv_filter_clear, 1)
        bind(view, R.id.ot_tv_filter_back, 2)
        // Focus starts on the apply button rather than in the list.
        view.findViewById<View>(R.id.ot_tv_filter_apply).requestFocus()
        return view
    }

    private fun bind(view: View, id: Int, type: Int) {
        val control = view.findViewById<View>(id)
        control.accessibilityDelegate = FilterAccessibilityDelegate(this, type)
        control.setOnKeyListener(this)
        // Button styling applies only when pcProperty and its savePreferencesButton are both set.
        // Otherwise the layout's own look stays.
        pcProperty?.savePreferencesButton?.let { e_2.C(false, control, it) }
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only a key that e_2.d maps to 21 is consumed, by turning it into an accessibility click.
        // Every other key returns false, so the view's default key handling goes on.
        if (e_2.d(keyCode, event) != 21) return false
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)
        return true
    }

    override fun onStart() {
        super.onStart()
        // Docking runs in onStart, once the dialog and its window exist.
        dockAtEnd()
    }
}
