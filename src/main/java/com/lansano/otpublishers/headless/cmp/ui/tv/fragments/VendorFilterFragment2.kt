/*
 * Shows a side dialog listing, each with a checkbox, the consent groups and subgroups whose ids
 * are in the set from d_2. The checked state starts from filterList. Each change replaces
 * filterList with the adapter's new selection. A key that e_2.d maps to 23 dismisses the dialog at
 * once. One mapped to 21 becomes an accessibility click on the control, handled by
 * ListAccessibilityDelegate with the number the control was bound with. The companion's
 * dialogUiProperty and pcUiProperty are shared by all instances and read while the view is built.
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
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.UI.adapter.PreferenceItemAdapter
import com.lansano.otpublishers.headless.cmp.CmpDataStore
import dialogs.BaseDialogFragment
import org.json.JSONArray
import org.json.JSONObject
import preferencecenter.PcUiProperty
import se.sfbio.mobile.android.R

/**
 * The SDK list's purpose filter beside it: the groups that have SDKs, with checkboxes; apply
 * shows the SDKs of the chosen groups, clear unchooses them all. Selecting a button does what a
 * screen reader's click on it does (ListAccessibilityDelegate).
 */
class VendorFilterFragment2 : BaseDialogFragment(), View.OnKeyListener {
    /** The chosen groups, by id. */
    @JvmField var filterList: ArrayList<Any>? = null
    @JvmField var sdkListFragment: SdkListFragment? = null
    @JvmField var adapter: PreferenceItemAdapter? = null
    @JvmField var hostActivity: FragmentActivity? = null

    companion object {
        /**
         * Companion fields are static, so a value set for one dialog stays for the next.
         */
        @JvmField var dialogUiProperty: DialogUIProperty? = null
        @JvmField var pcUiProperty: PcUiProperty? = null

        /** The stored groups (and subgroups) that have SDKs, by id and name. */
        @JvmStatic
        fun sdkPurposes(context: Context): List<Pair<String, String>> {
            // Only groups whose groupId is in this set are kept.
            val ids = d_2.a().b(context)
            // Missing stored groups default to an empty array text, and malformed JSON also gives
            // an empty list, so the screen opens with no rows instead of failing.
            val groups = try {
                JSONArray(CmpDataStore(context).b.getString("OT_CMP_PC_GROUPS", "[]"))
            } catch (e: org.json.JSONException) {
                JSONArray()
            }
            val all = ArrayList<JSONObject>()
            // Flattens one level: each top-level group, then its direct children. A child's own
            // children are not walked, and entries that are not objects are skipped.
            for (i in 0 until groups.length()) {
                val group = groups.optJSONObject(i) ?: continue
                all.add(group)
                val children = group.optJSONArray("children") ?: continue
                for (j in 0 until children.length()) children.optJSONObject(j)?.let { all.add(it) }
            }
            // Kept groups keep their stored order, with each parent before its children. Example:
            // group "C1" with child "C2" and ids {"C2"} gives only ("C2", its groupName).
            return all.filter { ids.contains(it.optString("groupId")) }.map { it.optString("groupId") to it.optString("groupName") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        hostActivity = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Unlike VendorFilterFragment, no dialog key listener is set here. Keys reach onKey only
        // through the controls bound below.
        dialog.setOnShowListener(DialogOnShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        view.findViewById<TextView>(R.id.ot_tv_filter_title).text = pcUiProperty?.labelText
        // The adapter gets a copy of filterList, or an empty list, so its own edits do not touch
        // the field until the callback assigns the new list.
        adapter = PreferenceItemAdapter(sdkPurposes(requireContext()), ArrayList(filterList ?: ArrayList())) { filterList = it }
        view.findViewById<RecyclerView>(R.id.ot_tv_filter_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The label is needed because, inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@VendorFilterFragment2.adapter
        }
        bind(view, R.id.ot_tv_filter_apply, 0)
        bind(view, R.id.ot_tv_filter_clear, 1)
        bind(view, R.id.ot_tv_filter_back, 2)
        view.findViewById<View>(R.id.ot_tv_filter_apply).requestFocus()
        return view
    }

    private fun bind(view: View, id: Int, mode: Int) {
        val control = view.findViewById<View>(id)
        control.accessibilityDelegate = ListAccessibilityDelegate(this, mode)
        control.setOnKeyListener(this)
        dialogUiProperty?.savePreferencesButton?.let { e_2.C(false, control, it) }
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // This check runs before the 21 check, so a key mapped to 23 closes the filter without any
        // click.
        if (e_2.d(keyCode, event) == 23) {
            refreshFilter()
            return true
        }
        if (e_2.d(keyCode, event) != 21) return false
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)
        return true
    }

    /** Closes the filter; the SDK list keeps the purposes it was last given. */
    fun refreshFilter() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dockAtEnd()
    }
}
