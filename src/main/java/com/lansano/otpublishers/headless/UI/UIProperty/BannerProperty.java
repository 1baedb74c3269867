/*
 * Mutable holder of the consent banner's buttons, texts, links and screen reader strings, with no
 * logic; its defaults decide what a reader sees before any data is set.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The look and texts of the consent banner. */
public final class BannerProperty {
    /**
     * Buttons, close control and vendor list link start as empty objects, so their parts can be
     * set without null checks; the texts, logo and policy link start null.
     */
    public ButtonProperty acceptAllButton = new ButtonProperty();
    public ButtonProperty rejectAllButton = new ButtonProperty();
    public ButtonProperty showPreferencesButton = new ButtonProperty();
    public ButtonProperty vendorListButton = new ButtonProperty();
    public CloseButtonProperty closeButton = new CloseButtonProperty();
    public LinkProperty vendorListLink = new LinkProperty();
    public String backgroundColor;
    public String layoutHeight;
    public String bannerLinkScreenReaderAriaLabel;
    public String openNewViewAriaLabel;
    public String layout;
    public String additionalDescriptionPlacement;
    public FilterProperty logo;
    public TextProperty title;
    public TextProperty description;
    public TextProperty dpdTitle;
    public TextProperty dpdDescription;
    public TextProperty additionalDescription;
    public LinkProperty policyLink;
    /** What screen readers say: the QR code's label (its "<X>" is the link's text), the banner on opening, the QR code screen. */
    public String qrCodeAriaLabel = "<X>";
    public String accessibilityAnnouncement = "";
    public String qrCodeAnnouncement = "";
}
