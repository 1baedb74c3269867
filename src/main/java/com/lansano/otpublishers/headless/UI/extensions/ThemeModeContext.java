/*
 * Pairs an integer UI mode with the Context it applies to, both fixed at construction in public
 * final fields.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.content.Context;

/** The theme mode of the consent data's colours (see OTDialogUtils.prepareContext) in a context. */
public final class ThemeModeContext {
    public final int uiMode;
    public final Context context;

    public ThemeModeContext(int uiMode, Context context) {
        this.uiMode = uiMode;
        this.context = context;
    }
}
