/*
 * Mutable holder for one group's display flags, position and detail texts, with no constructor, so
 * it is filled field by field.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/** How a preference-center group shows: its flags and the texts of its details. */
public final class ItemListData {
    public boolean isIabPurpose;
    public boolean showPolicyLink;
    public boolean isAlwaysActive;
    public boolean showConsent;
    public boolean hasLegitInterest;
    public boolean hasSdks;
    public boolean showSdkList;
    public String position;
    public String descriptionDetails;
    public String generalVendorListText;
}
