/*
 * Receives WebView download starts and passes all five arguments, with this listener, to a
 * DownloadRunnable. That runnable is run through the host registrar's runOnMainThread.
 */
package webview.flutter.pigeon;

import android.webkit.DownloadListener;

public final class DownloadListenerImpl implements DownloadListener {

    public final DisplayManagerHost host;

    public DownloadListenerImpl(DisplayManagerHost displayManagerHost) {
        this.host = displayManagerHost;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadRunnable runnable = new DownloadRunnable(this, url, userAgent, contentDisposition, mimetype, contentLength);
        host.pigeonRegistrar.runOnMainThread(runnable);
    }
}
