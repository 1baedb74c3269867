/*
 * Holds the preference center's display flags, its texts and dialog look, fixed once by the
 * constructor, plus the group now shown. It computes nothing; readers take the values as set.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;

import preferencecenter.PcUiProperty;

/** The preference center's general settings and texts, and those of the group shown. */
public final class PcData {
    public final boolean useRTL;
    public final boolean isIab2V2;
    public final String consentText;
    public final String legitInterestText;
    public final String illustrationsTitleText;
    public final String allowAllConsentText;
    public final boolean sdkLevelOptOutShow;
    public final String sdkListText;
    public final boolean buttonBorderShow;
    public final boolean showOTLogo;
    public final DialogUIProperty dialogUIProperty;
    /**
     * The only two fields that are not final: the category look and the shown group's ItemListData
     * are set after construction and stay null until then.
     */
    public PcUiProperty categoryUiProperty;
    public ItemListData itemListData;

    public PcData(boolean useRTL, boolean isIab2V2, String consentText, String legitInterestText, String illustrationsTitleText,
                  String allowAllConsentText, boolean sdkLevelOptOutShow, String sdkListText, boolean buttonBorderShow,
                  boolean showOTLogo, DialogUIProperty dialogUIProperty) {
        this.useRTL = useRTL;
        this.isIab2V2 = isIab2V2;
        this.consentText = consentText;
        this.legitInterestText = legitInterestText;
        this.illustrationsTitleText = illustrationsTitleText;
        this.allowAllConsentText = allowAllConsentText;
        this.sdkLevelOptOutShow = sdkLevelOptOutShow;
        this.sdkListText = sdkListText;
        this.buttonBorderShow = buttonBorderShow;
        this.showOTLogo = showOTLogo;
        this.dialogUIProperty = dialogUIProperty;
    }
}
