/*
 * Holds the checkbox and radio button of one option row. PurposeOptionsAdapter shows one of them
 * depending on the selection type, and OptionClickListener reads or sets them on click. Both are
 * found once at creation and cast, so the layout must put a CheckBox at multi_selection and a
 * RadioButton at single_selection.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import checks.ArgumentChecks;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox multiSelection;
    public final RadioButton singleSelection;

    public SelectionViewHolder(View view) {
        super(view);

        View multiItem = view.findViewById(R.id.multi_selection);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.multi_selection)", multiItem);
        this.multiSelection = (CheckBox) multiItem;

        View singleItem = view.findViewById(R.id.single_selection);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.single_selection)", singleItem);
        this.singleSelection = (RadioButton) singleItem;
    }
}
