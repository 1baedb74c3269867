/*
 * Mutable holder of a link's display and text; textProperty is typed Object, so readers cast it to
 * TextProperty.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** A link: its address, voice-over text and its text (a TextProperty). */
public final class LinkProperty {
    public String show;
    public int visibility;
    public String url;
    public String voiceOverText;
    public Object textProperty = new TextProperty();
}
