/*
 * Keeps the name text and container of one group header row, found once in the constructor so an
 * adapter can bind them without repeated lookups.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import se.sfbio.mobile.android.R;

/**
 * ViewHolder class for tv group header
 * */
public final class TvGroupHeaderViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TextView groupName;
    @NotNull
    public final LinearLayout groupLayout;

    public TvGroupHeaderViewHolder(@NotNull View itemView) {
        super(itemView);

        // The views under these ids must be a TextView and a LinearLayout, or the casts throw
        // ClassCastException.
        groupName = (TextView) itemView.findViewById(R.id.tv_grp_name);
        groupLayout = (LinearLayout) itemView.findViewById(R.id.tv_grp_layout);
    }
}
