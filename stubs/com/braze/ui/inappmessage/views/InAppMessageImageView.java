// Stand-in for the Braze SDK's InAppMessageImageView class (the SDK is not in this build).
package com.braze.ui.inappmessage.views;

public class InAppMessageImageView {
    public static String a() {
        return "InAppMessageImageView.a";
    }

    public static String b() {
        return "InAppMessageImageView.b";
    }
}
