/*
 * Builds the close-control and link properties of the consent screens from their JSON data, with
 * ButtonParser filling in the text parts. Visibility values are Android's View constants: 0 shows
 * a view and 8 (GONE) removes it from layout.
 */
package accessibility;

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty;

import org.json.JSONObject;

import parsers.ButtonParser;

/** An icon control (back, close, copy) with its colour, spoken text and visibility. */
public final class AccessibilityText {
    public final int kind;
    public String color;
    public String voiceOverText;
    public int visibility;

    /**
     * The byte argument is ignored. Colour and spoken text start null and visibility starts at 0,
     * so a new control counts as shown until a caller sets it.
     */
    public AccessibilityText(int kind, byte unused) {
        this.kind = kind;
    }

    /** A close control from its data: a text button when showText is set, else an icon. */
    public static CloseButtonProperty parseCloseButton(JSONObject closeButton, int themeMode) {
        CloseButtonProperty property = new CloseButtonProperty();
        boolean showText = closeButton.optBoolean("showText");
        property.showAsLink = closeButton.optBoolean("showAsLink");
        property.textButton = ButtonParser.parseButton(closeButton, themeMode);
        property.textButton.showAsLink = String.valueOf(property.showAsLink);
        // optBoolean gives false for a missing key, so data without showText gets the icon and a
        // hidden text button. Exactly one of the two is ever shown.
        property.textButton.visibility = showText ? 0 : 8;
        property.iconProperty.visibility = showText ? 8 : 0;
        property.iconProperty.voiceOverText = closeButton.optString("closeBtnVoiceOverText");
        return property;
    }

    /** A link from its data; the text is shown only when non-empty. */
    public static LinkProperty parseLink(JSONObject link, int themeMode, boolean showAsLink) {
        LinkProperty property = new LinkProperty();
        property.url = link.optString("url");
        property.voiceOverText = link.optString("linkVoiceOverText");
        property.textProperty = ButtonParser.parseLinkText(link, themeMode, showAsLink, null);
        // A missing "text" key reads as an empty string, so a link with only a url is hidden (8).
        property.visibility = link.optString("text").length() != 0 ? 0 : 8;
        return property;
    }
}
