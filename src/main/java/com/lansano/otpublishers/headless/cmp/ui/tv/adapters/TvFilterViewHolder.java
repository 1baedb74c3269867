/*
 * Caches the purpose label, checkbox and card container of one inflated filter row, so an adapter
 * can bind them without searching the view tree again.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import se.sfbio.mobile.android.R;

public final class TvFilterViewHolder extends RecyclerView.ViewHolder {
    @NotNull public final TextView purposeName;
    @NotNull public final CheckBox filterCheckBox;
    @NotNull public final LinearLayout filterCard;

    public TvFilterViewHolder(@NotNull View itemView) {
        super(itemView);

        // Each cast assumes the view under that id has the matching widget type; any other type
        // makes construction fail with a ClassCastException.
        purposeName = (TextView) itemView.findViewById(R.id.ot_tv_filter_purpose);
        filterCheckBox = (CheckBox) itemView.findViewById(R.id.ot_tv_filter_item_cb);
        filterCard = (LinearLayout) itemView.findViewById(R.id.ot_tv_filter_item_card);
    }
}
