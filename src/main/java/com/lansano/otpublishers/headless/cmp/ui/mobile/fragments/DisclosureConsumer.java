/*
 * Receives a JSON response for a vendor's details and logs how many entries its disclosures array
 * has; fragment, kind and purposes are fixed at construction.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes a vendor's device-storage disclosures for its details sheet, with the stored purposes
 * they name (by id).
 */
public final class DisclosureConsumer {
    public final VendorDetailsFragment fragment;
    public final int kind;
    public final JSONObject purposes;

    public DisclosureConsumer(VendorDetailsFragment fragment, int kind, JSONObject purposes) {
        this.fragment = fragment;
        this.kind = kind;
        this.purposes = purposes;
    }

    public void onDisclosures(JSONObject response) {
        // optJSONArray gives null when the key is missing or not an array, which logs a count of 0
        // instead of throwing.
        JSONArray disclosures = response.optJSONArray("disclosures");
        OTLogger.b(3, "VendorDetail", "Device storage disclosures: " + (disclosures == null ? 0 : disclosures.length()));
    }
}
