/*
 * Shows one row per group object and keeps one focusedPosition whose row is painted as selected.
 * When a row gains focus the fragment is asked to select that group, and key events on a row
 * either move focus into the fragment's detail pane or pass fixed navigation codes to the
 * fragment.
 */
package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupItemViewHolder
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment
import org.json.JSONArray
import se.sfbio.mobile.android.R

/**
 * The TV preference center's list: the alert notice row, the vendors link row when there is one,
 * then the groups. A row that takes focus shows its details beside the list; selecting a group
 * moves focus into them, selecting the vendors link opens the vendor list.
 */
class TvGroupListAdapter(
    val activity: FragmentActivity,
    val groups: JSONArray,
    val fragment: TvPreferenceCenterFragment,
    val uiProperty: DialogUIProperty
) : RecyclerView.Adapter<TvGroupItemViewHolder>() {

    /** The row whose details show. */
    var focusedPosition = 0
        set(position) {
            // Only a real change repaints, and both the old and the new row are refreshed so just
            // one looks selected.
            val previous = field
            field = position
            if (previous != position) {
                notifyItemChanged(previous)
                notifyItemChanged(position)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.ot_tv_group_item, parent, false))

    override fun getItemCount() = groups.length()

    override fun onBindViewHolder(holder: TvGroupItemViewHolder, position: Int) {
        val group = groups.optJSONObject(position)
        holder.groupName.text = group?.optString("groupName")
        // Rows are bound as unfocused; the focus listener repaints them when focus actually
        // arrives or leaves.
        paintRow(holder.groupLayout, holder.groupName, uiProperty, position == focusedPosition, false)
        holder.groupLayout.setOnFocusChangeListener { _, hasFocus ->
            val row = holder.bindingAdapterPosition
            // Focus on the already-selected row, or on a row with no adapter position, does not
            // call selectGroup again.
            if (hasFocus && row != RecyclerView.NO_POSITION && row != focusedPosition) {
                fragment.selectGroup(group, row)
            }
            paintRow(holder.groupLayout, holder.groupName, uiProperty, row == focusedPosition, hasFocus)
        }
        holder.groupLayout.setOnKeyListener { _, keyCode, event ->
            when (val key = e_2.d(keyCode, event)) {
                21 -> {
                    // A missing flag or a null group counts as not the partners link, so such a
                    // row takes the detail-pane path.
                    if (group?.optBoolean("IS_PARTNERS_LINK") == true) {
                        fragment.handleKeyNavigation(17)
                    } else {
                        fragment.setFocusedItem(holder.bindingAdapterPosition)
                        // The row is marked before focus moves; a null detailFragment leaves focus
                        // where it is.
                        fragment.detailFragment?.requestInitialFocus()
                    }
                    true
                }
                22, 24 -> {
                    fragment.handleKeyNavigation(key)
                    true
                }
                else -> false
            }
        }
    }
}
