/*
 * Plain mutable holder whose string fields start null; customPreferences starts as an empty list,
 * so preferences can be added at once.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/** One universal consent purpose with its custom preferences. */
public final class PurposeContent {
    public String id;
    public String label;
    public String description;
    public String consentStatus;
    public String displayConsentStatus;
    public String version;
    public String consentLifeSpan;
    public ArrayList<CustomPreferenceContent> customPreferences = new ArrayList<>();
}
