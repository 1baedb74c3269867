/*
 * Single-flag holder; HostUiCustomization.commonLook returns null, so no instance comes through
 * that call.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The host app's common look of the consent screens: underlineLinks underlines their links. */
public final class CommonLookProperty {
    public boolean underlineLinks;
}
