/*
 * Holds the four TextViews of a domain row: a label and a value for the domain, and a label and a
 * value for its used entry. They are found once when the holder is built, so binding can set their
 * text directly.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class DomainViewHolder extends RecyclerView.ViewHolder {

    public final TextView domainLabel;

    public final TextView domainValue;

    public final TextView usedLabel;

    public final TextView usedValue;

    /**
     * A missing id leaves its field null, while a non-TextView under one of these ids fails the
     * cast here.
     */
    public DomainViewHolder(View itemView) {
        super(itemView);
        View viewFindViewById = itemView.findViewById(R.id.domain_label);
        this.domainLabel = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.domain_value);
        this.domainValue = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.used_label);
        this.usedLabel = (TextView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(R.id.used_val);
        this.usedValue = (TextView) viewFindViewById4;
    }
}
