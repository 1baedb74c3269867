/*
 * Binds each entry of a JSON array to a row that shows its name, falling back to its id, and
 * appends the retention period when retention has an entry under that id. Entries may be JSON
 * objects or bare values such as ids. Every row hides its description, SDK list title and logo
 * views.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.VendorItemViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import se.sfbio.mobile.android.R;
import uiutil.VendorListUiProperty;

/**
 * A list of a vendor's details sheet: its purposes, features or data declarations (mode 0), a row
 * each, by name (or id). A purpose with a retention period shows it in days, e.g. "Measure (30
 * days)".
 */
public final class VendorPurposeListAdapter extends RecyclerView.Adapter<VendorItemViewHolder> {
    public final JSONArray items;
    public final String textColor;
    public final VendorListUiProperty vendorListUi;
    public final OTConfiguration configuration;
    public final JSONObject retention;
    public final String daysLabel;
    public final int mode;

    public VendorPurposeListAdapter(JSONArray items, String textColor, VendorListUiProperty vendorListUi, OTConfiguration configuration,
               JSONObject retention, String daysLabel, int mode) {
        this.items = items;
        this.textColor = textColor;
        this.vendorListUi = vendorListUi;
        this.configuration = configuration;
        this.retention = retention;
        this.daysLabel = daysLabel;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    @Override
    public VendorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_vendor_purpose_item, parent, false);
        return new VendorItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VendorItemViewHolder holder, int position) {
        Object item = items.opt(position);
        JSONObject object = item instanceof JSONObject ? (JSONObject) item : null;
        // Objects give optString("id"), which is empty when the key is absent; bare entries use
        // their string form, e.g. 3 becomes "3".
        String id = object != null ? object.optString("id") : String.valueOf(item);
        // optString falls back to the id when the object has no name.
        String text = object != null ? object.optString("name", id) : id;
        // E.g. with retention {"1":30}, entry {"id":1,"name":"Measure"} and daysLabel "days", the
        // id reads as "1", matches, and the row shows "Measure (30 days)"; with no retention or no
        // matching id, the name stands alone.
        if (retention != null && retention.has(id)) {
            text += " (" + retention.opt(id) + " " + daysLabel + ")";
        }
        holder.purposeItem.setText(text);
        // textColor must be a colour string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise the bind throws.
        holder.purposeItem.setTextColor(Color.parseColor(textColor));
        holder.description.setVisibility(View.GONE);
        holder.sdkListTitle.setVisibility(View.GONE);
        holder.poweredByLogo.setVisibility(View.GONE);
    }
}
