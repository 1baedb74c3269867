// Stand-in for the Braze SDK's InAppMessageFullView class (the SDK is not in this build).
package com.braze.ui.inappmessage.views;

import android.view.View;

public class InAppMessageFullView {
    public static String f() {
        return "InAppMessageFullView.f";
    }

    public static void g(InAppMessageFullView owner, View view, View clicked) {
    }

    public static String h() {
        return "InAppMessageFullView.h";
    }
}
