// Stand-in for the Braze SDK's InAppMessageSlideupView class (the SDK is not in this build).
package com.braze.ui.inappmessage.views;

public class InAppMessageSlideupView {
    public static String a() {
        return "InAppMessageSlideupView.a";
    }
}
