/*
 * Callers set and read these public fields directly. j returns the disclosure JSON unchanged and
 * does not use the vendor argument.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import org.json.JSONObject;

/**
 * A vendor's details with its storage disclosures: the vendor (I), the list of its disclosures
 * (A) and whether they have loaded (F is then 1).
 */
public class VendorDisclosureDetails {
    public Object I;
    public com.lansano.otpublishers.headless.UI.adapter.DisclosureListAdapter A;
    public int F;

    /** The vendor's details from the disclosure answer; the answer holds them as they are. */
    public JSONObject j(Object vendor, JSONObject disclosures) {
        return disclosures;
    }
}
