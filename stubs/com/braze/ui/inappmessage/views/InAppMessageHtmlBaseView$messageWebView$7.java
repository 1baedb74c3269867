// Stand-in for the Braze SDK's web-view listener of InAppMessageHtmlBaseView (not in this build).
package com.braze.ui.inappmessage.views;

import android.webkit.WebView;

public class InAppMessageHtmlBaseView$messageWebView$7 {
    public static String a() {
        return "InAppMessageHtmlBaseView$messageWebView$7.a";
    }

    public static String b() {
        return "InAppMessageHtmlBaseView$messageWebView$7.b";
    }

    public static String c(WebView.HitTestResult hitTestResult) {
        return "InAppMessageHtmlBaseView$messageWebView$7.c " + hitTestResult;
    }

    public static String d(WebView.HitTestResult hitTestResult) {
        return "InAppMessageHtmlBaseView$messageWebView$7.d " + hitTestResult;
    }

    public static String e(WebView.HitTestResult hitTestResult) {
        return "InAppMessageHtmlBaseView$messageWebView$7.e " + hitTestResult;
    }
}
