// Stand-in for the Braze SDK's InAppMessageHtmlBaseView class (the SDK is not in this build).
package com.braze.ui.inappmessage.views;

public class InAppMessageHtmlBaseView {
    public static String a() {
        return "InAppMessageHtmlBaseView.a";
    }

    public static String b() {
        return "InAppMessageHtmlBaseView.b";
    }

    public static String e() {
        return "InAppMessageHtmlBaseView.e";
    }

    public static String f() {
        return "InAppMessageHtmlBaseView.f";
    }

    public static String g() {
        return "InAppMessageHtmlBaseView.g";
    }

    public static String h() {
        return "InAppMessageHtmlBaseView.h";
    }

    public static String i() {
        return "InAppMessageHtmlBaseView.i";
    }
}
