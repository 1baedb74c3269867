// Stand-in for the Braze SDK's InAppMessageImmersiveBaseView class (the SDK is not in this build).
package com.braze.ui.inappmessage.views;

import android.view.View;
import android.view.ViewParent;

public class InAppMessageImmersiveBaseView {
    public static String d() {
        return "InAppMessageImmersiveBaseView.d";
    }

    public static String e() {
        return "InAppMessageImmersiveBaseView.e";
    }

    public static void b(View view, InAppMessageImmersiveBaseView owner, ViewParent parent) {
    }
}
