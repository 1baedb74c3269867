/*
 * Adapts a JSON array of strings to a RecyclerView: one inflated purpose-item row per element, its
 * text coloured from the colour string given.
 */
package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.parseColorOrDefault
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposeItemViewHolder
import org.json.JSONArray
import se.sfbio.mobile.android.R

/** The IAB illustrations of a group: one text row each, in the screen's text colour. */
class IllustrationListAdapter(val context: Context, val textColor: String, val illustrations: JSONArray, val kind: Int) :
    RecyclerView.Adapter<PurposeItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PurposeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.ot_tv_purpose_item, parent, false))

    /**
     * Counted from the array each time, so the row count always matches its length.
     */
    override fun getItemCount() = illustrations.length()

    override fun onBindViewHolder(holder: PurposeItemViewHolder, position: Int) {
        // optString turns a non-string element, such as a number, into its text instead of
        // failing.
        holder.purposeItem.text = illustrations.optString(position)
        holder.purposeItem.setTextColor(parseColorOrDefault(Color.DKGRAY, textColor))
    }
}
