/*
 * Mutable holder of the preference center's colours, texts, buttons, links and screen reader
 * labels, with no logic; screens read its fields to style themselves, and
 * ScreenLayout.showPoweredBy reads showOTLogo.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import accessibility.AccessibilityText;

import menu.MenuProperty;

/** The general look and texts of the preference center. */
public final class DialogUIProperty {
    public String backgroundColor;
    public String toggleActiveColor;
    public String toggleInactiveColor;
    /**
     * showLineBreak, sdkLevelOptOutShow and showDsId are strings, unlike the boolean flags useRTL,
     * showOTLogo and showDividerBar.
     */
    public String showLineBreak;
    public String lineBreakColor;
    public String consentText;
    public String sdkLevelOptOutShow;
    public boolean useRTL;
    public String regionAriaLabel;
    /**
     * headerTitle, summaryDescription, alwaysActiveLabel, logoProperty, backButton, policyLink and
     * menuProperty start null, unlike the sub-properties created with the object, so readers must
     * check them first.
     */
    public TextProperty headerTitle;
    public TextProperty dsIdTitle = new TextProperty();
    public TextProperty timestampTitle = new TextProperty();
    public LinkProperty vendorListLink = new LinkProperty();
    public TextProperty sdkListManageServices;
    public LinkProperty sdkListLink = new LinkProperty();
    /**
     * Defaults to false, which hides the powered-by line in ScreenLayout.showPoweredBy.
     */
    public boolean showOTLogo;
    public String clearButtonAnnouncement;
    public String alphabeticFilterAriaLabel;
    public String copyConfirmationAriaLabel;
    public String openNewViewAriaLabel;
    public String pcLinkScreenReaderAriaLabel;
    public TextProperty alwaysActiveLabel;
    public TextProperty summaryTitle = new TextProperty();
    public TextProperty summaryDescription;
    public TextProperty dsIdDescription = new TextProperty();
    public TextProperty itemTitle = new TextProperty();
    public String titleColor;
    /**
     * Created with the object, like the buttons and close control below, so these can be filled in
     * place.
     */
    public AccessibilityText copyButton = new AccessibilityText(2, (byte) 0);
    public String showDsId;
    public TextProperty dsIdText = new TextProperty();
    public TextProperty timestampValue = new TextProperty();
    public TextProperty notYetConsented = new TextProperty();
    public boolean showDividerBar;
    public FilterProperty logoProperty;
    public ButtonProperty acceptAllButton = new ButtonProperty();
    public ButtonProperty rejectAllButton = new ButtonProperty();
    public ButtonProperty savePreferencesButton = new ButtonProperty();
    public CloseButtonProperty closeButton = new CloseButtonProperty();
    public AccessibilityText backButton;
    public LinkProperty policyLink;
    public String filterClearText;
    public MenuProperty menuProperty;
    public String iabVendorsLabel;
    public String googleVendorsLabel;
    public String qrCodeAriaLabel;
    public String headingAriaLabel;
    public String filterAriaLabel;
    public String selectedAriaLabel;
}
