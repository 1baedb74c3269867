/*
 * Holds one value the app sets, the fallback logo; it is null until the app sets it.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

import android.graphics.drawable.Drawable;

/** What the app sets for the consent screens: the logo shown when the data's logo cannot be loaded. */
public class OTConfiguration {
    public Drawable pcLogo;
}
