/*
 * Caches the group name label and container of one group list row; the constructor resolves both
 * from the inflated item view, so binding code reads the public fields directly.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import se.sfbio.mobile.android.R;

/**
 * ViewHolder class for tv group item
 * */
public final class TvGroupViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TextView groupName;
    @NotNull
    public final LinearLayout groupLayout;

    public TvGroupViewHolder(@NotNull View itemView) {
        super(itemView);

        // The casts require these ids to name a TextView and a LinearLayout respectively.
        groupName = (TextView) itemView.findViewById(R.id.tv_grp_name);
        groupLayout = (LinearLayout) itemView.findViewById(R.id.tv_grp_layout);
    }
}
