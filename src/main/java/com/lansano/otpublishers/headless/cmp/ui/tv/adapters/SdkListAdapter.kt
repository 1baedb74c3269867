/*
 * Rebuilds its rows in c() from two JSON maps kept in CmpDataStore's b, then binds them as
 * focusable TV rows. A row that takes focus becomes the shown row d. The old row is repainted
 * through notifyItemChanged, and the fragment shows the new SDK. A key that e_2.d maps to 21 hands
 * focus into the details fragment. Nothing shows until c() has run, because getItemCount reads
 * rows, which starts empty.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.TVUI.adapter.nameInRange
import com.lansano.otpublishers.headless.UI.TVUI.adapter.paintRow
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.cmp.CmpDataStore
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment
import org.json.JSONObject
import se.sfbio.mobile.android.R

/**
 * The SDK list: the SDKs of the purposes c (every SDK when c is empty) whose names start in the
 * chosen letter ranges f, as JSON rows (id, name, groupId). An SDK that takes focus shows its
 * details; selecting it moves focus into them. d is the row whose details show.
 */
class SdkListAdapter(
    val activity: FragmentActivity,
    val fragment: SdkListFragment,
    @JvmField var c: ArrayList<Any>,
    val property: DialogUIProperty
) : RecyclerView.Adapter<GroupViewHolder>() {
    /**
     * Letter ranges checked with nameInRange; an empty list lets every name through.
     */
    @JvmField var f: ArrayList<String> = ArrayList()
    /**
     * Index of the shown row, painted as selected; it starts at the first row.
     */
    @JvmField var d = 0
    private var rows: ArrayList<Any?> = ArrayList()

    /** Makes the rows again from the stored SDKs and the filters; the list returned is the one shown. */
    fun c(): ArrayList<Any?> {
        // The group map holds each group id with a JSON array of SDK ids, and the name map holds
        // each SDK id with its name.
        val stored = CmpDataStore(activity).b
        val names = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(stored.getString("OT_CMP_SDKS_ID_NAME_MAP", null)) ?: JSONObject()
        val groups = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(stored.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null)) ?: JSONObject()
        val list = ArrayList<Any?>()
        val seen = HashSet<String>()
        for (groupId in groups.keys()) {
            if (c.isNotEmpty() && !c.contains(groupId)) continue
            val ids = groups.optJSONArray(groupId) ?: continue
            for (i in 0 until ids.length()) {
                val id = ids.optString(i)
                // An id missing from the name map shows as the id itself, so id "x" with no entry
                // gets the name "x".
                val name = names.optString(id, id)
                // seen.add is false for an id already listed under an earlier group, so an SDK in
                // two groups appears once, under the first group the keys iterator yields; with
                // ranges set, a name must fall in at least one of them.
                if (!seen.add(id) || (f.isNotEmpty() && f.none { nameInRange(name, it) })) continue
                list.add(JSONObject().put("id", id).put("name", name).put("groupId", groupId))
            }
        }
        // Replacing rows is what getItemCount and onBindViewHolder read from now on.
        rows = list
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.ot_tv_group_item, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val sdk = rows[position] as JSONObject
        holder.groupName.text = sdk.optString("name")
        paintRow(holder.groupLayout, holder.groupName, property, position == d, false)
        holder.groupLayout.setOnFocusChangeListener { _, hasFocus ->
            val row = holder.bindingAdapterPosition
            // Placeholder rows marked IS_EMPTY_OBJECT never become the shown row or open details.
            if (hasFocus && row != d && !sdk.has("IS_EMPTY_OBJECT")) {
                val previous = d
                d = row
                // Repaints the row that was shown, so only one row looks selected.
                notifyItemChanged(previous)
                fragment.showSdkDetail(sdk)
            }
            paintRow(holder.groupLayout, holder.groupName, property, row == d, hasFocus)
        }
        holder.groupLayout.setOnKeyListener { _, keyCode, event ->
            if (e_2.d(keyCode, event) == 21 && !sdk.has("IS_EMPTY_OBJECT")) {
                fragment.detailsShowing = true
                fragment.sdkDetailFragment?.restoreFocus()
                true
            } else {
                false
            }
        }
    }
}
