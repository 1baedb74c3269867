/*
 * Finds the views of one purpose row once, when the holder is created, so binding code can reach
 * the name and description texts, the toggle switch and two nested lists without repeated lookups.
 * Each lookup result is passed to ArgumentChecks.checkExpression with a label naming that lookup,
 * then cast to its widget type.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import checks.ArgumentChecks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class PurposeDetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final TextView nameView;
    public final SwitchCompat toggle;
    public final RecyclerView topicList;
    public final RecyclerView childList;

    public PurposeDetailViewHolder(View view) {
        super(view);

        View descriptionItem = view.findViewById(R.id.purpose_description);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.purpose_description)", descriptionItem);
        this.descriptionView = (TextView) descriptionItem;

        View nameItem = view.findViewById(R.id.purpose_name);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.purpose_name)", nameItem);
        this.nameView = (TextView) nameItem;

        View toggleItem = view.findViewById(R.id.purpose_toggle);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.purpose_toggle)", toggleItem);
        this.toggle = (SwitchCompat) toggleItem;

        View topicItem = view.findViewById(R.id.consent_preferences_list_topic);
        ArgumentChecks.checkExpression("itemView.findViewById(R.\u2026t_preferences_list_topic)", topicItem);
        this.topicList = (RecyclerView) topicItem;

        View childItem = view.findViewById(R.id.consent_preferences_list_child);
        ArgumentChecks.checkExpression("itemView.findViewById(R.\u2026t_preferences_list_child)", childItem);
        this.childList = (RecyclerView) childItem;

        // The divider is looked up and checked but not kept, so the layout must still contain it.
        // A view of the wrong type at any of the other ids makes its cast throw
        // ClassCastException.
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.purpose_divider)", view.findViewById(R.id.purpose_divider));
    }
}
