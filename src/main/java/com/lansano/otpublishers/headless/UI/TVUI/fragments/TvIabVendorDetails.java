/*
 * Holds a vendor's disclosure JSON in a nested holder created with the object, plus an int G that
 * starts at 0; j hands its input back as given.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import org.json.JSONObject;

/**
 * An IAB vendor's details on the TV screens: its storage disclosures (z.b) once they have loaded
 * (G is then 1).
 */
public class TvIabVendorDetails {
    public final Details z = new Details();
    public int G;

    /** The vendor's details from the disclosure answer; the answer holds them as they are. */
    public JSONObject j(Object dataStore, JSONObject disclosures) {
        // dataStore is not read and the same object comes back, so edits to the result also change
        // the argument.
        return disclosures;
    }

    /** The vendor's details that the screen shows. */
    public static final class Details {
        public JSONObject b;
    }
}
