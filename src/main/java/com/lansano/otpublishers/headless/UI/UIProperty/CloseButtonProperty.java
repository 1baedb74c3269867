/*
 * Mutable holder of a close control's text button and icon, both created with it.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import accessibility.AccessibilityText;

/** A close control: a text button or an icon, and whether the text shows as a link. */
public final class CloseButtonProperty {
    public String show;
    /**
     * A boolean here, unlike ButtonProperty's string showAsLink, so the two fields are not
     * interchangeable.
     */
    public boolean showAsLink;
    public int visibility;
    public ButtonProperty textButton = new ButtonProperty();
    public AccessibilityText iconProperty = new AccessibilityText(2, (byte) 0);
    public String imageColor;
}
