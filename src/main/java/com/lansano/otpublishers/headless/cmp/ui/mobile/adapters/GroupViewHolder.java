/*
 * Caches the widgets of one group row so an adapter can bind data to them without looking them up
 * again on each bind. The constructor resolves every child by resource id once, and all six fields
 * are final and public for direct access.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public final TextView groupName;
    public final TextView groupVendorCount;
    public final TextView alwaysActiveText;
    public final SwitchCompat consentSwitch;
    public final ImageView showMore;
    public final View divider;

    /**
     * Each cast throws ClassCastException if the layout gives that id to another widget type, and
     * an id missing from the layout leaves its field null.
     */
    public GroupViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.group_name);
        groupName = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.group_vendor_count);
        groupVendorCount = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.alwaysActiveText);
        alwaysActiveText = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(R.id.consent_switch);
        consentSwitch = (SwitchCompat) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.show_more);
        showMore = (ImageView) findViewById5;

        View findViewById6 = itemView.findViewById(R.id.view3);
        divider = findViewById6;
    }
}
