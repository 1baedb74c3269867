/*
 * Turns JSON objects into ButtonProperty and TextProperty values for the UI. A missing key falls
 * back to optString's "", optBoolean's false or optInt's 0, except show, which defaults to true.
 * Colours come from ColorParser.getColor, which gets a light key, a dark key and the theme mode,
 * and visibility is derived from show. parseLinkText builds on parseText and then replaces show.
 */
package parsers;

import color.ColorParser;

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.FilterProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;

import org.json.JSONObject;

import uiutil.TextAlignments;

/** Builds button and text properties from their data; every key is optional. */
public final class ButtonParser {
    private ButtonParser() {
    }

    public static ButtonProperty parseButton(JSONObject button, int themeMode) {
        ButtonProperty property = new ButtonProperty();
        property.text = button.optString("text");
        property.textColor = ColorParser.getColor(themeMode, button.optString("textColor"), button.optString("textColorDark"));
        property.backgroundColor = ColorParser.getColor(themeMode, button.optString("color"), button.optString("colorDark"));
        property.borderRadius = button.optString("borderRadius");
        property.fontProperty.value = button.optString("fontSize");
        // showAsLink is stored as the text "true" or "false", not as a boolean.
        property.showAsLink = String.valueOf(button.optBoolean("showAsLink"));
        boolean show = button.optBoolean("show", true);
        property.show = String.valueOf(show);
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so a hidden button takes up no
        // space.
        property.visibility = show ? 0 : 8;
        property.position = button.optInt("position");
        return property;
    }

    public static TextProperty parseText(JSONObject text, int themeMode) {
        TextProperty property = new TextProperty();
        property.text = text.optString("text");
        property.textColor = ColorParser.getColor(themeMode, text.optString("textColor"), text.optString("textColorDark"));
        property.textAlignment = TextAlignments.parseTextAlignment(text.optString("textAlign"));
        ((FilterProperty) property.fontProperty).value = text.optString("fontSize");
        boolean show = text.optBoolean("show", true);
        property.show = String.valueOf(show);
        property.visibility = show ? 0 : 8;
        return property;
    }

    /** The text of a link; shown as a link when showAsLink is set. */
    public static Object parseLinkText(JSONObject link, int themeMode, boolean showAsLink, Object unused) {
        TextProperty property = parseText(link, themeMode);
        // Example: showAsLink true with an empty text still gives "false"; the visibility that
        // parseText set is left unchanged.
        property.show = String.valueOf(showAsLink && link.optString("text").length() != 0);
        return property;
    }
}
