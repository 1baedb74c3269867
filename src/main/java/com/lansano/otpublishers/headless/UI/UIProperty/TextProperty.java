/*
 * Mutable holder whose text, colour and alignment are untyped Objects that readers cast; only the
 * font has a value on creation.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** A text of a consent screen with its colour, alignment and font (a FilterProperty). */
public final class TextProperty {
    public Object text;
    public Object textColor;
    public Object textAlignment;
    public Object fontProperty = new FilterProperty(1);
    public String show;
    public int visibility;
}
