/*
 * Keeps a reference to one purpose row's text view, found once by id when the holder is built, so
 * binding code can set it without looking it up again.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.TextView

import se.sfbio.mobile.android.R

/**
 * TV purpose list item row.
 */
class PurposeItemViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val purposeItem: TextView = view.findViewById<View>(R.id.tv_vd_purpose_item) as TextView
}
