/*
 * Holds the views of one illustration row, looked up once from the inflated item view when the
 * holder is created, so binding code reads the public final fields directly.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class IabIllustrationViewHolder extends RecyclerView.ViewHolder {

    public final TextView purposeItem;
    public final RelativeLayout itemHeader;
    public final View purposeItemDivider;
    public final TextView description;
    public final TextView sdkListTitle;
    public final TextView poweredByLogo;

    /**
     * The last three ids are the same ones VendorItemViewHolder resolves, so both holders expect a
     * layout that contains those shared views.
     */
    public IabIllustrationViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.iab_illustration_purpose_item);
        purposeItem = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.iab_illustration_item_header);
        itemHeader = (RelativeLayout) findViewById2;

        // The divider is kept as a plain View, so no cast is made and any widget type with this id
        // is accepted.
        View findViewById3 = itemView.findViewById(R.id.iab_illustration_purpose_item_divider);
        purposeItemDivider = findViewById3;

        View findViewById4 = itemView.findViewById(R.id.general_vendor_description);
        description = (TextView) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        sdkListTitle = (TextView) findViewById5;

        View findViewById6 = itemView.findViewById(R.id.view_powered_by_logo);
        poweredByLogo = (TextView) findViewById6;
    }
}
