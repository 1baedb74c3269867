/*
 * Wraps a stored WebView.HitTestResult as a Kotlin Function0 so that it can be passed where a
 * no-argument function is expected. On each call, invoke hands the result to one of three static
 * methods chosen by selector.
 */
package app.dispatch;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

public final class HitTestResultInvoker implements Function0 {
    /**
     * 0 calls d, 1 calls e, and any other value calls c on
     * InAppMessageHtmlBaseView$messageWebView$7.
     */
    public final int selector;
    public final WebView.HitTestResult hitTestResult;

    /**
     * Takes the result first and the selector second.
     */
    public HitTestResultInvoker(WebView.HitTestResult hitTestResult, int selector) {
        this.selector = selector;
        this.hitTestResult = hitTestResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$7.d(hitTestResult);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$7.e(hitTestResult);
            default:
                return InAppMessageHtmlBaseView$messageWebView$7.c(hitTestResult);
        }
    }
}
