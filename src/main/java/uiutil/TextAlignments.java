/*
 * Trims the alignment and lower-cases it in the root locale before matching. For example, " Center
 * " gives "center", while "justify" or null gives "left".
 */
package uiutil;

import java.util.Locale;

/** Reads a text alignment of the consent data. */
public final class TextAlignments {
    private TextAlignments() {
    }

    /** "left", "center" or "right"; anything else reads as "left". */
    public static Object parseTextAlignment(String alignment) {
        String value = alignment == null ? "" : alignment.trim().toLowerCase(Locale.ROOT);
        return value.equals("center") || value.equals("right") ? value : "left";
    }
}
