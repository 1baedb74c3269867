/*
 * Builds a default PcUiProperty for the SDK list. It uses kind 2, so the constructor sets a
 * FilterProperty as the auxiliary item, and it adds fresh empty text, button and label properties.
 */
package pcdata;

import android.content.Context;

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;

import preferencecenter.PcUiProperty;

/** Loads the look of the SDK list's filter for the SDK's older (non-CMP) data. */
public final class MenuProperty {
    public final Context context;

    public MenuProperty(Context context) {
        this.context = context;
    }

    /**
     * The filter's look with its text, apply button and cancel text still empty; the caller fills
     * them from the preference-center data.
     */
    public PcUiProperty load(int themeMode) {
        // Each call returns a new object, so a caller can fill it in without affecting anyone
        // else's.
        PcUiProperty property = new PcUiProperty(2);
        property.primaryItem = new TextProperty();
        property.secondaryItem = new ButtonProperty();
        property.labelProperty = new TextProperty();
        return property;
    }
}
