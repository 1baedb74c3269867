/*
 * Mutable holder of a label, value, description and visibility, tagged at creation with a fixed
 * kind that nothing here reads.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A small labelled value: a font (value = size), a logo (label "true" when there is one, value =
 * url, description = voice-over text) or a filter (label and aria texts).
 */
public final class FilterProperty {
    public final int kind;
    public String label;
    public String value;
    public String description;
    public int visibility;

    public FilterProperty(int kind) {
        this.kind = kind;
    }
}
