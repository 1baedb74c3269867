/*
 * Mutable holder of one button's look, read by the screens that draw it; flags such as show and
 * showAsLink are strings, while visibility and position are ints.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** A button of a consent screen: text, colours, focus colours, shape, font and placement. */
public final class ButtonProperty {
    public String text;
    public String textColor;
    public String backgroundColor;
    public String borderColor;
    public String focusColor;
    public String focusTextColor;
    public String focusBorderColor;
    public String borderRadius;
    public String showAsLink;
    public String show;
    public int visibility;
    public int position;
    /**
     * Created with the button, so its font parts can be set directly.
     */
    public FilterProperty fontProperty = new FilterProperty(1);
    /** A style of its own for the screens' filter buttons; none in the consent data here. */
    public String customStyle;
}
