// Stand-in for the web-view plugin's WebViewClient (the Flutter plugin is not in this build): the
// client of a WebView, with the API holder through which its events reach the Dart side.
package webview.flutter.pigeon;

import android.webkit.WebViewClient;

public class WebViewClientProxy extends WebViewClient {
    public final PigeonRegistrarHolder registrarHolder;

    public WebViewClientProxy(PigeonRegistrarHolder registrarHolder) {
        this.registrarHolder = registrarHolder;
    }
}
