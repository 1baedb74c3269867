/*
 * Exposes postMessage to page JavaScript through @JavascriptInterface. Each message, together with
 * this channel, goes into a kind-0 TargetArgumentRunnable that the host's registrar runs on the
 * main thread.
 */
package webview.flutter.pigeon;

import android.webkit.JavascriptInterface;

public final class JavaScriptChannel {

    public final String channelName;

    public final DisplayManagerHost host;

    public JavaScriptChannel(String channelName, DisplayManagerHost host) {
        this.channelName = channelName;
        this.host = host;
    }

    @JavascriptInterface
    public void postMessage(final String message) {
        Runnable runnable = new TargetArgumentRunnable(this, 0, message);
        host.pigeonRegistrar.runOnMainThread(runnable);
    }
}
