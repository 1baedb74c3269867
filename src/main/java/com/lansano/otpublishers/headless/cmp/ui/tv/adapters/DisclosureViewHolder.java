/*
 * Caches the views of one disclosure row for a RecyclerView adapter. For each of the id, type, ls,
 * domain and purpose entries it looks up a label TextView, a value view and a LinearLayout once,
 * in the constructor. Binding code can then reuse these references each time the row is recycled
 * instead of searching the view tree again. The purpose entry's value is a nested RecyclerView
 * rather than a TextView.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class DisclosureViewHolder extends RecyclerView.ViewHolder {

    public final TextView domainLabel;

    public final TextView domainValue;

    public final LinearLayout domainLayout;

    public final TextView idLabel;

    public final TextView idValue;

    public final LinearLayout idLayout;

    public final TextView lsLabel;

    public final TextView lsValue;

    public final LinearLayout lsLayout;

    public final TextView purposeLabel;

    /**
     * The purpose value is a list, not text, so it is filled through an adapter rather than
     * through setText like the other values.
     */
    public final RecyclerView purposeList;

    public final LinearLayout purposeLayout;

    public final TextView typeLabel;

    public final TextView typeValue;

    public final LinearLayout typeLayout;

    /**
     * Each lookup searches the inflated item layout. An id missing from that layout leaves its
     * field null, because casting null succeeds. An id found on a view of another type throws
     * ClassCastException here, when the holder is created, rather than later during binding.
     */
    public DisclosureViewHolder(View itemView) {
        super(itemView);
        View viewFindViewById = itemView.findViewById(R.id.disclosure_id_label);
        this.idLabel = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.disclosure_type_label);
        this.typeLabel = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.disclosure_ls_label);
        this.lsLabel = (TextView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(R.id.disclosure_domain_label);
        this.domainLabel = (TextView) viewFindViewById4;
        View viewFindViewById5 = itemView.findViewById(R.id.disclosure_purpose_label);
        this.purposeLabel = (TextView) viewFindViewById5;
        View viewFindViewById6 = itemView.findViewById(R.id.disclosure_id_val);
        this.idValue = (TextView) viewFindViewById6;
        View viewFindViewById7 = itemView.findViewById(R.id.disclosure_type_val);
        this.typeValue = (TextView) viewFindViewById7;
        View viewFindViewById8 = itemView.findViewById(R.id.disclosure_ls_val);
        this.lsValue = (TextView) viewFindViewById8;
        View viewFindViewById9 = itemView.findViewById(R.id.disclosure_domain_val);
        this.domainValue = (TextView) viewFindViewById9;
        View viewFindViewById10 = itemView.findViewById(R.id.disclosure_purpose_listview);
        this.purposeList = (RecyclerView) viewFindViewById10;
        View viewFindViewById11 = itemView.findViewById(R.id.disclosure_id_lyt);
        this.idLayout = (LinearLayout) viewFindViewById11;
        View viewFindViewById12 = itemView.findViewById(R.id.disclosure_type_lyt);
        this.typeLayout = (LinearLayout) viewFindViewById12;
        View viewFindViewById13 = itemView.findViewById(R.id.disclosure_ls_lyt);
        this.lsLayout = (LinearLayout) viewFindViewById13;
        View viewFindViewById14 = itemView.findViewById(R.id.disclosure_domain_lyt);
        this.domainLayout = (LinearLayout) viewFindViewById14;
        View viewFindViewById15 = itemView.findViewById(R.id.disclosure_purpose_lyt);
        this.purposeLayout = (LinearLayout) viewFindViewById15;
    }
}
