// Stand-in for the Braze SDK's BaseCardView class (the SDK is not in this build).
package com.braze.ui.widget;

public class BaseCardView {
    public static String b() {
        return "BaseCardView.b";
    }
}
