/*
 * Mutable holder of the vendor-details look: text and link properties, three color strings and the
 * back button's accessibility text. All of them are public and null until set; only kind is fixed
 * at construction.
 */
package uiutil;

import accessibility.AccessibilityText;

import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;

/** The look and texts of a vendor's details. */
public final class VendorListUiProperty {
    public final int kind;
    public TextProperty title;
    public TextProperty description;
    public TextProperty secondaryDescription;
    public TextProperty consentToggle;
    public TextProperty legitInterestToggle;
    public LinkProperty link;
    public String backgroundColor;
    public String toggleActiveColor;
    public String toggleInactiveColor;
    public AccessibilityText backButton;

    public VendorListUiProperty(int kind) {
        this.kind = kind;
    }
}
