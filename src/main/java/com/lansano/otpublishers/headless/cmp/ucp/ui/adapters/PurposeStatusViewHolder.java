/*
 * Holds the status text, title text and main LinearLayout of one purpose status row, found once
 * when the holder is built. Each lookup goes through ArgumentChecks.checkExpression with a label
 * naming that lookup and is then cast. A view of another type at item_status, item_title or
 * main_layout makes the cast throw ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import checks.ArgumentChecks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.sfbio.mobile.android.R;

public final class PurposeStatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView statusView;
    public final TextView titleView;
    public final LinearLayout mainLayout;

    public PurposeStatusViewHolder(View view) {
        super(view);

        View statusItem = view.findViewById(R.id.item_status);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.item_status)", statusItem);
        this.statusView = (TextView) statusItem;

        View titleItem = view.findViewById(R.id.item_title);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.item_title)", titleItem);
        this.titleView = (TextView) titleItem;

        View layoutItem = view.findViewById(R.id.main_layout);
        ArgumentChecks.checkExpression("itemView.findViewById(R.id.main_layout)", layoutItem);
        this.mainLayout = (LinearLayout) layoutItem;
    }
}
