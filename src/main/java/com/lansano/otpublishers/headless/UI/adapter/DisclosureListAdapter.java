/*
 * Holder of one public JSON field, null until set; it has no behaviour.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import org.json.JSONObject;

/** The list of a vendor's storage disclosures: the vendor's details that it shows. */
public final class DisclosureListAdapter {
    public JSONObject c;
}
