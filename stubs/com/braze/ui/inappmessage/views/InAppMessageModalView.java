// Stand-in for the Braze SDK's InAppMessageModalView class (the SDK is not in this build).
package com.braze.ui.inappmessage.views;

public class InAppMessageModalView {
    public static String g() {
        return "InAppMessageModalView.g";
    }
}
