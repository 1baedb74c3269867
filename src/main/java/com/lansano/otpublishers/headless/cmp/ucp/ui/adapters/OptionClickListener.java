/*
 * Handles a click on one option row of PurposeOptionsAdapter, writing the choice into the
 * adapter's UcPurposesDataHandler and into the option model's consentStatus. The adapter builds
 * one listener per bind from the row holder, itself, the bound position and a mode. The listener
 * then reads and changes the adapter's options list and selectedPosition directly.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import checks.ArgumentChecks;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler;
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceOption;

import java.util.List;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Fixed per listener: the adapter passes 0 for the radio button and 1 for the checkbox.
     */
    public final int mode;

    public final PurposeOptionsAdapter adapter;
    /**
     * Captured at bind time and used as the index into adapter.options when clicked. If the list
     * shrinks between bind and click, get(position) throws IndexOutOfBoundsException.
     */
    public final int position;
    public final SelectionViewHolder holder;

    public OptionClickListener(SelectionViewHolder holder, PurposeOptionsAdapter purposeOptionsAdapter, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = purposeOptionsAdapter;
        this.position = position;
    }

    // Mode 0 handles the single-selection radio button, any other mode the multi-selection checkbox.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SelectionViewHolder holder = this.holder;
                ArgumentChecks.checkNotNull("$holder", holder);
                PurposeOptionsAdapter purposeOptionsAdapter = this.adapter;
                ArgumentChecks.checkNotNull("this$0", purposeOptionsAdapter);
                holder.singleSelection.setChecked(true);
                int position = this.position;
                // Storing selectedPosition before the rebind makes onBindViewHolder check only
                // this row, ignoring stored consent for the other rows.
                purposeOptionsAdapter.selectedPosition = position;
                List options = purposeOptionsAdapter.options;
                String purposeId = ((CustomPreferenceOption) options.get(position)).purposeId;
                String preferenceId = ((CustomPreferenceOption) options.get(position)).customPreferenceId;
                String optionId = ((CustomPreferenceOption) options.get(position)).id;
                UcPurposesDataHandler ucPurposesDataHandler = purposeOptionsAdapter.dataHandler;
                // The chosen option is opted in first, then every other option is opted out.
                // Example: with three options and position 1, the handler sees (1, true), (0,
                // false), (2, false).
                ucPurposesDataHandler.updateOptionConsent(purposeId, optionId, true);
                int size = options.size();
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        String otherPurposeId = ((CustomPreferenceOption) options.get(i)).purposeId;
                        String otherPreferenceId = ((CustomPreferenceOption) options.get(i)).customPreferenceId;
                        ucPurposesDataHandler.updateOptionConsent(otherPurposeId, ((CustomPreferenceOption) options.get(i)).id, false);
                    }
                }
                ((CustomPreferenceOption) options.get(position)).consentStatus = "OPT_IN";
                // A full rebind is needed because unchecking the other radio buttons relies on
                // onBindViewHolder comparing each row with selectedPosition.
                purposeOptionsAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                SelectionViewHolder holder = this.holder;
                ArgumentChecks.checkNotNull("$holder", holder);
                PurposeOptionsAdapter purposeOptionsAdapter = this.adapter;
                ArgumentChecks.checkNotNull("this$0", purposeOptionsAdapter);
                // The checkbox toggles itself before its click listener runs, so this state is the
                // new choice. True opts the option in and sets OPT_IN, false opts it out and sets
                // OPT_OUT, and no rebind follows because only this row changes.
                boolean isChecked = holder.multiSelection.isChecked();
                int position = this.position;
                UcPurposesDataHandler ucPurposesDataHandler = purposeOptionsAdapter.dataHandler;
                List options = purposeOptionsAdapter.options;
                if (isChecked) {
                    String purposeId = ((CustomPreferenceOption) options.get(position)).purposeId;
                    String preferenceId = ((CustomPreferenceOption) options.get(position)).customPreferenceId;
                    ucPurposesDataHandler.updateOptionConsent(purposeId, ((CustomPreferenceOption) options.get(position)).id, true);
                    ((CustomPreferenceOption) options.get(position)).consentStatus = "OPT_IN";
                    return;
                }
                String purposeId = ((CustomPreferenceOption) options.get(position)).purposeId;
                String preferenceId = ((CustomPreferenceOption) options.get(position)).customPreferenceId;
                ucPurposesDataHandler.updateOptionConsent(purposeId, ((CustomPreferenceOption) options.get(position)).id, false);
                ((CustomPreferenceOption) options.get(position)).consentStatus = "OPT_OUT";
                return;
            }
        }
    }
}
