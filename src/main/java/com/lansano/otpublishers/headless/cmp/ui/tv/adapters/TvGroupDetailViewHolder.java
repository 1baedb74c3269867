/*
 * Holds the name, always-active label, status text, show-more icon and container of one group
 * detail row. They are looked up once when the holder is created, so each later bind reuses these
 * references.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import se.sfbio.mobile.android.R;

/**
 * ViewHolder class for group details list
 *
 */
public final class TvGroupDetailViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TextView groupName;
    @NotNull
    public final TextView alwaysActiveText;
    @NotNull
    public final TextView groupStatusText;
    @NotNull
    public final ImageView showMoreIcon;
    @NotNull
    public final LinearLayout groupLayout;


    public TvGroupDetailViewHolder(@NotNull View itemView) {
        super(itemView);

        // No casts are written because findViewById infers its type from each field, so a view of
        // another type under an id still fails at this assignment.
        groupName = itemView.findViewById(R.id.tv_grp_name);
        alwaysActiveText = itemView.findViewById(R.id.always_active_textview);
        groupStatusText = itemView.findViewById(R.id.group_status_text);
        showMoreIcon = itemView.findViewById(R.id.group_show_more);
        // The inflated row must contain every one of these ids, since each field is final and
        // marked not-null.
        groupLayout  = itemView.findViewById(R.id.tv_grp_layout);
    }
}
