/*
 * Static helpers for the phone consent screens: one sets a view right to left when asked, and the
 * other shows or hides the powered-by line from the preference center's data.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.view.View;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;

import se.sfbio.mobile.android.R;

/** Layout helpers of the phone consent screens: reading direction and the powered-by line. */
public final class ScreenLayout {
    private ScreenLayout() {
    }

    /** Lays the screen out right to left when the consent data asks for it. */
    public static void applyDirection(String tag, Boolean rtl, View view) {
        // null and false both leave the direction unchanged; nothing here resets a view to left to
        // right.
        if (Boolean.TRUE.equals(rtl)) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            OTLogger.b(3, tag, "Right-to-left layout");
        }
    }

    /** Shows the powered-by line when the preference center's data asks for the logo. */
    public static void showPoweredBy(TextView logo, OTConfiguration configuration, DialogUIProperty pcUiProperty) {
        // A null pcUiProperty hides the line; the text is set either way, so only the visibility
        // changes.
        boolean show = pcUiProperty != null && pcUiProperty.showOTLogo;
        logo.setText(R.string.ot_powered_by_one_trust);
        logo.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
