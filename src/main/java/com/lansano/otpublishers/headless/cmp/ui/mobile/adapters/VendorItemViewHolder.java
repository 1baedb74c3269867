/*
 * Caches the four text views of a vendor purpose row, found once by id when the holder is created,
 * so binding code reuses them.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class VendorItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView purposeItem;
    public final TextView description;
    public final TextView sdkListTitle;
    public final TextView poweredByLogo;

    public VendorItemViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.vd_purpose_item);
        purposeItem = (TextView) findViewById;
        // The description, SDK list title and powered-by ids are shared with
        // IabIllustrationViewHolder, so a layout change to those views affects both holders.
        View findViewById2 = itemView.findViewById(R.id.general_vendor_description);
        description = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        sdkListTitle = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.view_powered_by_logo);
        poweredByLogo = (TextView) findViewById4;
    }
}
