/*
 * Returns no common look and no custom styles on every call; kind and context are stored but
 * nothing here reads them.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import android.content.Context;

/**
 * The host app's own customisation of the consent screens (its common look, commonLook, and its
 * custom styles, customStyles). This app gives the SDK none, so both are absent and the screens
 * keep the look of the consent data.
 */
public final class HostUiCustomization {
    public final int kind;
    public final Context context;

    public HostUiCustomization(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Callers have to null-check the result before reading underlineLinks.
     */
    public CommonLookProperty commonLook() {
        return null;
    }

    public Object customStyles() {
        return null;
    }
}
