/*
 * Shows each purpose as a checkbox row and, on a key event for which e_2.d returns 21, toggles the
 * purpose id in the shared items list and passes the list to onChange.
 */
package com.lansano.otpublishers.headless.UI.adapter

import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvFilterViewHolder
import se.sfbio.mobile.android.R

/**
 * The purposes of the SDK list's filter, each with a checkbox; items holds the ids of the chosen
 * ones, and selecting a row chooses or unchooses it.
 */
class PreferenceItemAdapter(
    val purposes: List<Pair<String, String>>,
    @JvmField var items: ArrayList<Any>,
    val onChange: (ArrayList<Any>) -> Unit
) : RecyclerView.Adapter<TvFilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvFilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_filter_item, parent, false))

    override fun getItemCount() = purposes.size

    override fun onBindViewHolder(holder: TvFilterViewHolder, position: Int) {
        val (id, name) = purposes[position]
        holder.purposeName.text = name
        // contains compares by equals, so an id matches whatever String instance the list holds.
        holder.filterCheckBox.isChecked = items.contains(id)
        holder.filterCard.setOnKeyListener { _, keyCode, event ->
            if (e_2.d(keyCode, event) != 21) return@setOnKeyListener false
            // remove(Object) reports whether the id was there, so a chosen id is dropped and a
            // missing one appended; e.g. with [a, b], pressing a gives [b] and pressing it again
            // gives [b, a].
            if (!items.remove(id)) items.add(id)
            holder.filterCheckBox.isChecked = items.contains(id)
            onChange(items)
            true
        }
    }
}
