/*
 * Holds a group row's name TextView and its LinearLayout, both found once at construction so
 * adapter binding can reuse them; a view of the wrong type under either id throws
 * ClassCastException here.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout groupLayout;

    public final TextView groupName;

    public GroupViewHolder(View itemView) {
        super(itemView);
        View viewFindViewById = itemView.findViewById(R.id.tv_grp_name);
        this.groupName = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.tv_grp_layout);
        this.groupLayout = (LinearLayout) viewFindViewById2;
    }
}
