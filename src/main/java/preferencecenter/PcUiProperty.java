/*
 * Collects, mostly in mutable untyped fields, the colours, texts and item properties that a
 * preference-center screen is drawn from. Only kind and the auxiliary item are set at
 * construction; every other field starts null until a loader fills it.
 */
package preferencecenter;

import accessibility.AccessibilityText;

import com.lansano.otpublishers.headless.UI.UIProperty.FilterProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;

/**
 * The look of a preference-center part: a group's details (kind 1, auxiliaryItem is the back
 * button) or the SDK list (kind 2, auxiliaryItem is the filter).
 */
public final class PcUiProperty {
    public final int kind;
    public Object auxiliaryItem;
    public String backgroundColor;
    public String activeColor;
    public String inactiveColor;
    public String lineBreakColor;
    public String titleColor;
    public TextProperty titleProperty;
    public TextProperty headerProperty;
    public TextProperty descriptionProperty;
    public TextProperty labelProperty;
    public Object contentProperty;
    public Object extraContent;
    public Object primaryItem;
    public Object secondaryItem;
    public Object tertiaryItem;
    public String labelText;
    public String inactiveText;
    public String choiceText;
    public String headerText;
    public String sdkListText;

    public PcUiProperty(int kind) {
        this.kind = kind;
        // Any kind other than 2 gets an AccessibilityText, so kind 1 and unknown kinds alike get
        // the back-button text.
        this.auxiliaryItem = kind == 2 ? new FilterProperty(4) : new AccessibilityText(2, (byte) 0);
    }
}
