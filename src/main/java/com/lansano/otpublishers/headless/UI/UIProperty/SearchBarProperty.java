/*
 * Mutable holder of a search bar's colour strings and its placeholder and empty-result texts, with
 * no logic.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The colours and texts of a search bar. */
public final class SearchBarProperty {
    public String textColor;
    public String hintColor;
    public String iconColor;
    public String borderColor;
    public String backgroundColor;
    public String placeholderText;
    public String noResultsText;
}
