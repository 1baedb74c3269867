/*
 * Holds the labels a vendor's details show and the flags that change their layout. It computes
 * nothing; every value but vendorListUi is fixed by the constructor.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import uiutil.VendorListUiProperty;

/**
 * The labels of a vendor's details (policy, purposes, lifespans, storage disclosures) and the
 * look of the vendor details. policyUrl holds the privacy-notice label.
 */
public final class PolicyModel {
    /**
     * The same two flags PcData holds, kept separately here; nothing in this class keeps the two
     * copies in step.
     */
    public final boolean useRTL;
    public final boolean isIab2V2;
    public final String policyUrl;
    public final String legIntClaimPolicyText;
    public final String consentPurposesText;
    public final String legitimateInterestPurposesText;
    public final String specialPurposesText;
    public final String specialFeaturesText;
    public final String featuresText;
    /**
     * lifespanText comes first and the next four labels come as singular and plural pairs for day
     * and month; this class does not choose between them.
     */
    public final String lifespanText;
    public final String lifespanDayText;
    public final String lifespanDaysText;
    public final String lifespanMonthText;
    public final String lifespanMonthsText;
    public final String disclosureTitle;
    public final String nonCookieUsageText;
    public final String storagePurposesText;
    public final String storageDomainText;
    public final String storageIdentifierText;
    public final String storageIdentifierTypeText;
    public final String dataRetentionText;
    public final String dataDeclarationText;
    public final String dataStdRetentionText;
    public final String domainsUsedText;
    public final String domainUseText;
    public final String sdkListText;
    public final String generalVendorsPolicyText;
    /**
     * The one behaviour flag among the labels, passed through as given.
     */
    public final boolean showTogglesForGeneralVendors;
    /**
     * Not final, unlike everything else here, so the vendor list's look can be replaced after
     * construction while every label stays fixed.
     */
    public VendorListUiProperty vendorListUi;

    /**
     * All 29 arguments are positional, and 25 of them are Strings in the same order as the fields;
     * two swapped strings still compile, so change parameters and assignments together and check
     * every caller's argument order.
     */
    public PolicyModel(boolean useRTL, boolean isIab2V2,
                       String policyUrl,
                       String legIntClaimPolicyText,
                       String consentPurposesText,
                       String legitimateInterestPurposesText,
                       String specialPurposesText,
                       String specialFeaturesText,
                       String featuresText,
                       String lifespanText,
                       String lifespanDayText,
                       String lifespanDaysText,
                       String lifespanMonthText,
                       String lifespanMonthsText,
                       String disclosureTitle,
                       String nonCookieUsageText,
                       String storagePurposesText,
                       String storageDomainText,
                       String storageIdentifierText,
                       String storageIdentifierTypeText,
                       String dataRetentionText,
                       String dataDeclarationText,
                       String dataStdRetentionText,
                       String domainsUsedText,
                       String domainUseText,
                       String sdkListText,
                       String generalVendorsPolicyText,
                       boolean showTogglesForGeneralVendors, VendorListUiProperty vendorListUi) {
        this.useRTL = useRTL;
        this.isIab2V2 = isIab2V2;
        this.policyUrl = policyUrl;
        this.legIntClaimPolicyText = legIntClaimPolicyText;
        this.consentPurposesText = consentPurposesText;
        this.legitimateInterestPurposesText = legitimateInterestPurposesText;
        this.specialPurposesText = specialPurposesText;
        this.specialFeaturesText = specialFeaturesText;
        this.featuresText = featuresText;
        this.lifespanText = lifespanText;
        this.lifespanDayText = lifespanDayText;
        this.lifespanDaysText = lifespanDaysText;
        this.lifespanMonthText = lifespanMonthText;
        this.lifespanMonthsText = lifespanMonthsText;
        this.disclosureTitle = disclosureTitle;
        this.nonCookieUsageText = nonCookieUsageText;
        this.storagePurposesText = storagePurposesText;
        this.storageDomainText = storageDomainText;
        this.storageIdentifierText = storageIdentifierText;
        this.storageIdentifierTypeText = storageIdentifierTypeText;
        this.dataRetentionText = dataRetentionText;
        this.dataDeclarationText = dataDeclarationText;
        this.dataStdRetentionText = dataStdRetentionText;
        this.domainsUsedText = domainsUsedText;
        this.domainUseText = domainUseText;
        this.sdkListText = sdkListText;
        this.generalVendorsPolicyText = generalVendorsPolicyText;
        this.showTogglesForGeneralVendors = showTogglesForGeneralVendors;
        this.vendorListUi = vendorListUi;
    }
}
