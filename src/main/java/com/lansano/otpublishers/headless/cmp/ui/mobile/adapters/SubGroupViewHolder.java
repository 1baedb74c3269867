/*
 * Holds the views of one sub-group row, whose layout carries three separate switches and matching
 * always-active labels for consent, legitimate interest and non-IAB consent. All thirteen lookups
 * happen once in the constructor. SubGroupClickListener later reads the checked state of
 * consentToggle, legIntToggle or consentToggleNonIab through the holder it was given.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class SubGroupViewHolder extends RecyclerView.ViewHolder {

    public final TextView viewIabIllustration;
    public final TextView consentLabel;
    public final TextView legIntLabel;
    public final TextView subGroupName;
    public final TextView vendorCount;
    public final TextView subGroupDesc;
    public final TextView alwaysActiveTextChild;
    public final TextView alwaysActiveTextNonIab;
    public final SwitchCompat consentToggle;
    public final SwitchCompat legIntToggle;
    public final SwitchCompat consentToggleNonIab;
    public final View itemDivider;
    public final LinearLayout groupNameLayout;

    /**
     * Every cast assumes the layout's widget type for that id, so a mismatch throws
     * ClassCastException while the holder is built, and an id not found in the layout leaves the
     * field null.
     */
    public SubGroupViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.view_iab_illustration);
        viewIabIllustration = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.tv_consent);
        consentLabel = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.tv_legit_Int);
        legIntLabel = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(R.id.sub_group_name);
        subGroupName = (TextView) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.pc_details_group_vendor_count);
        vendorCount = (TextView) findViewById5;

        View findViewById6 = itemView.findViewById(R.id.sub_group_desc);
        subGroupDesc = (TextView) findViewById6;

        View findViewById7 = itemView.findViewById(R.id.alwaysActiveTextChild);
        alwaysActiveTextChild = (TextView) findViewById7;

        View findViewById8 = itemView.findViewById(R.id.alwaysActiveText_non_iab);
        alwaysActiveTextNonIab = (TextView) findViewById8;

        // These three switches supply the isChecked values that SubGroupClickListener forwards:
        // consentToggle for mode 1, legIntToggle for mode 0 and consentToggleNonIab for any other
        // mode. Renaming or retyping them requires changing that listener too.
        View findViewById9 = itemView.findViewById(R.id.consent_toggle);
        consentToggle = (SwitchCompat) findViewById9;

        View findViewById10 = itemView.findViewById(R.id.legitInt_toggle);
        legIntToggle = (SwitchCompat) findViewById10;

        View findViewById11 = itemView.findViewById(R.id.consent_toggle_non_iab);
        consentToggleNonIab = (SwitchCompat) findViewById11;

        // Like the dividers in the other holders, itemDivider is stored uncast as a plain View.
        View findViewById12 = itemView.findViewById(R.id.item_divider);
        itemDivider = findViewById12;

        View findViewById13 = itemView.findViewById(R.id.group_name_layout);
        groupNameLayout = (LinearLayout) findViewById13;
    }
}
