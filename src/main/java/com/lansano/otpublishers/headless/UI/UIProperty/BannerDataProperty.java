/*
 * Mutable holder of the vendor list screen's colours, titles, buttons and search bar, with no
 * logic of its own; colours are kept as strings, not parsed values.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import accessibility.AccessibilityText;

import props.PropertyHolder;

/** The look and texts of the vendor list screen and its filter. */
public final class BannerDataProperty {
    public String backgroundColor;
    public String lineBreakColor;
    public String toggleActiveColor;
    public String toggleInactiveColor;
    public TextProperty allowAllConsentProperty;
    public String filterOnColor;
    public String filterColor;
    public ButtonProperty saveButton;
    public ButtonProperty applyFilterButton;
    public TextProperty filterCloseProperty;
    public AccessibilityText backButton;
    public String titleColor;
    public String vendorTitleColor;
    public TextProperty itemTitleProperty;
    public TextProperty vendorNameProperty;
    public String headerTitleColor;
    public PropertyHolder pageHeaderHolder;
    public SearchBarProperty searchBarProperty;
    public String pageHeaderTitle;
    public String iabVendorsTitle;
    public String googleVendorsTitle;
    public String generalVendorsTitle;
    public String filterVendorListTitle;
    /**
     * The only field given a value on creation; every other field stays null until the screen's
     * data is copied in, so readers check before use.
     */
    public FilterProperty filterIcon = new FilterProperty(3);
}
