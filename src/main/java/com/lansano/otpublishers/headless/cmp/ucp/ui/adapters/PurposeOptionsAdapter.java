/*
 * Backs a RecyclerView of the options of one custom preference, showing each option as a checkbox
 * or a radio button depending on the selection type. Binding reads each option's saved consent
 * from the UcPurposesDataHandler. Every bind attaches fresh OptionClickListeners that write clicks
 * back into that handler, the option models and, for radio buttons, selectedPosition, which then
 * drives later binds. Rows come from one layout holding both widgets, so binding decides which one
 * is shown.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import checks.ArgumentChecks;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler;
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceOption;
import com.lansano.otpublishers.headless.UI.RecyclerAdapterCallback;

import java.util.ArrayList;

import se.sfbio.mobile.android.R;

public final class PurposeOptionsAdapter extends RecyclerView.Adapter implements RecyclerAdapterCallback {
    public final ArrayList options;
    /**
     * Only ever set to the literal tested in onBindViewHolder, so that binding branch runs for
     * every row.
     */
    public final String optionType;
    public final String selectionType;
    /**
     * Stays -1 until a radio button is clicked. While -1, radio rows show stored consent;
     * afterwards only the row at this index is checked.
     */
    public int selectedPosition;
    /**
     * Applied to both widgets on every bind, so a disabled adapter shows options that cannot be
     * clicked.
     */
    public final boolean enabled;
    public final UcPurposesDataHandler dataHandler;

    public PurposeOptionsAdapter(ArrayList otUcPurposesOptionsModelArrayList, String selectionType, UcPurposesDataHandler ucPurposesDataHandler, boolean enabled) {
        ArgumentChecks.checkNotNull("otUcPurposesOptionsModelArrayList", otUcPurposesOptionsModelArrayList);
        ArgumentChecks.checkNotNull("selectionType", selectionType);
        ArgumentChecks.checkNotNull("ucPurposesDataHandler", ucPurposesDataHandler);

        this.options = otUcPurposesOptionsModelArrayList;
        this.optionType = "customPrefOptionType";
        this.selectionType = selectionType;
        this.dataHandler = ucPurposesDataHandler;
        this.enabled = enabled;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectionViewHolder selectionViewHolder = (SelectionViewHolder) viewHolder;
        ArgumentChecks.checkNotNull("holder", selectionViewHolder);
        // The holder's current adapter position, not the bind argument, indexes the options list
        // and is captured by the listeners.
        int adapterPosition = selectionViewHolder.getAdapterPosition();


        CheckBox checkBox = selectionViewHolder.multiSelection;
        boolean enabled = this.enabled;
        checkBox.setEnabled(enabled);
        RadioButton radioButton = selectionViewHolder.singleSelection;
        radioButton.setEnabled(enabled);

        if (Intrinsics.areEqual(this.optionType, "customPrefOptionType")) {
            String selectionType = this.selectionType;
            // Exactly "CHECKBOXES" shows the checkbox and exactly "BUTTONS" the radio button. Any
            // other value leaves both visibilities as they were, yet still sets the enabled state
            // and the radio listener.
            boolean equals = "CHECKBOXES".equals(selectionType);

            ArrayList list = this.options;
            Integer status = null;
            // Starts true and is cleared unless the handler returns exactly 1. If the option,
            // purpose or preference id is null, the handler is not asked and the row is unchecked.
            // Example: status 1 checks the row, while status 0 or null leaves it unchecked.
            boolean checked = true;
            UcPurposesDataHandler ucPurposesDataHandler = this.dataHandler;
            if (equals) {
                radioButton.setVisibility(8);
                checkBox.setVisibility(0);
                checkBox.setText(((CustomPreferenceOption) list.get(adapterPosition)).label);

                String optionId = ((CustomPreferenceOption) list.get(adapterPosition)).id;
                if (optionId != null) {
                    String purposeId = ((CustomPreferenceOption) list.get(adapterPosition)).purposeId;
                    if (purposeId != null) {
                        String preferenceId = ((CustomPreferenceOption) list.get(adapterPosition)).customPreferenceId;
                        if (preferenceId != null) {
                            status = ucPurposesDataHandler.getOptionConsentStatus(optionId, purposeId, preferenceId);
                        }
                    }

                    if (status == null || status.intValue() != 1) {
                        checked = false;
                    }
                } else {
                    checked = false;
                }
                checkBox.setChecked(checked);
                // Mode 1 makes the click read the checkbox's new state and opt this one option in
                // or out.
                checkBox.setOnClickListener(new OptionClickListener(selectionViewHolder, this, adapterPosition, 1));
            } else if ("BUTTONS".equals(selectionType)) {
                radioButton.setText(((CustomPreferenceOption) list.get(adapterPosition)).label);
                radioButton.setTag(adapterPosition);
                checkBox.setVisibility(8);
                radioButton.setVisibility(0);

                int selected = this.selectedPosition;
                // Before any radio click, the stored consent decides the checked state; after one,
                // selectedPosition alone decides.
                if (selected == -1) {
                    String optionId = ((CustomPreferenceOption) list.get(adapterPosition)).id;
                    if (optionId != null) {
                        String purposeId = ((CustomPreferenceOption) list.get(adapterPosition)).purposeId;
                        if (purposeId != null) {
                            String preferenceId = ((CustomPreferenceOption) list.get(adapterPosition)).customPreferenceId;
                            if (preferenceId != null) {
                                status = ucPurposesDataHandler.getOptionConsentStatus(optionId, purposeId, preferenceId);
                            }
                        }

                        if (status == null || status.intValue() != 1) {
                            checked = false;
                        }
                    } else {
                        checked = false;
                    }
                    radioButton.setChecked(checked);
                } else {

                    // Here checked is still true, so only the row equal to selectedPosition is
                    // checked. Example: selectedPosition 2 checks row 2 and unchecks every other
                    // row.
                    radioButton.setChecked(adapterPosition != selected ? false : checked);

                }
            }
            // Attached after either branch, so the radio button also gets a mode-0 listener in
            // checkbox mode, where it is hidden.
            radioButton.setOnClickListener(new OptionClickListener(selectionViewHolder, this, adapterPosition, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ArgumentChecks.checkNotNull("parent", viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View inflate = from.inflate(R.layout.ot_uc_purposes_options_item, viewGroup, false);

        ArgumentChecks.checkExpression("from(parent.context)\n   \u2026ions_item, parent, false)", inflate);
        return new SelectionViewHolder(inflate);
    }

    @Override
    public final void onDialogAction(int i) {
        throw null;
    }
}
