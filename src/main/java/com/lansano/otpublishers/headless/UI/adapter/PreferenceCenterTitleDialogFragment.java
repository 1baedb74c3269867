/*
 * Builds one row per purpose in ucpData: name and description text, a read-only consent toggle,
 * and a nested list that joins one PurposeOptionsAdapter per custom preference. Each options
 * adapter gets the purpose's consent as a boolean along with dataHandler, so every option list
 * knows whether its purpose is consented.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler;
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceContent;
import com.lansano.otpublishers.headless.UI.DataModels.PurposeContent;
import com.lansano.otpublishers.headless.UI.RecyclerAdapterCallback;
import com.lansano.otpublishers.headless.UI.UIProperty.UcpDataProperty;
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.PurposeDetailViewHolder;
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.PurposeOptionsAdapter;

import se.sfbio.mobile.android.R;

/**
 * The list of the universal consent purposes screen: a row per purpose with its name, description
 * and consent, and under it the options of each of its custom preferences, which can be chosen
 * while the purpose is consented.
 */
public final class PreferenceCenterTitleDialogFragment extends RecyclerView.Adapter<PurposeDetailViewHolder> {
    public final Context context;
    public final UcpDataProperty ucpData;
    public final RecyclerAdapterCallback callback;
    public final UcPurposesDataHandler dataHandler;

    public PreferenceCenterTitleDialogFragment(Context context, UcpDataProperty ucpData, RecyclerAdapterCallback callback,
                                               UcPurposesDataHandler dataHandler) {
        this.context = context;
        this.ucpData = ucpData;
        this.callback = callback;
        this.dataHandler = dataHandler;
    }

    @Override
    public int getItemCount() {
        // A null ucpData gives no rows, so onBindViewHolder, which reads it unchecked, is never
        // called.
        return ucpData == null ? 0 : ucpData.mContentList.size();
    }

    @Override
    public PurposeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_uc_purposes_detail_item, parent, false);
        return new PurposeDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurposeDetailViewHolder holder, int position) {
        PurposeContent purpose = ucpData.mContentList.get(position);
        holder.nameView.setText(purpose.label);
        holder.descriptionView.setText(purpose.description);
        // The purpose's own consent is shown; its options are what the user chooses here.
        boolean consented = "1".equals(purpose.consentStatus);
        holder.toggle.setChecked(consented);
        // Not clickable, so the toggle only reports the purpose's consent.
        holder.toggle.setClickable(false);
        // The topic list is hidden on every bind; this adapter never fills it.
        holder.topicList.setVisibility(View.GONE);
        // A new ConcatAdapter on each bind replaces the recycled row's old options, so one
        // purpose's options never show under another; e.g. two custom preferences give two option
        // lists stacked in their order, and none give an empty child list.
        ConcatAdapter options = new ConcatAdapter();
        for (CustomPreferenceContent preference : purpose.customPreferences) {
            options.addAdapter(new PurposeOptionsAdapter(preference.options, preference.displayAs, dataHandler, consented));
        }
        // The child list gets a vertical layout manager built from this adapter's context on every
        // bind.
        holder.childList.setLayoutManager(new LinearLayoutManager(context));
        holder.childList.setAdapter(options);
    }
}
