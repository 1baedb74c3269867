/*
 * Captures the arguments of a WebView download start. When run, it sends them together with the
 * listener to Dart over a pigeon BasicMessageChannel built from the host registrar's messenger and
 * codec. The Dart reply passes to a ReplyHandler, which discards it.
 */
package webview.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.collections.CollectionsKt;

import registrar.PigeonRegistrar;

/** Sends the start of a WebView download over the onDownloadStart pigeon channel. */
public final class DownloadRunnable implements Runnable {
    public final DownloadListenerImpl listener;
    public final String url;
    public final String userAgent;
    public final String contentDisposition;
    public final String mimetype;
    /**
     * Kept as a primitive long, so it enters listOf boxed as a Long.
     */
    public final long contentLength;

    public DownloadRunnable(DownloadListenerImpl listener, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.listener = listener;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        // listener.host is read when the Runnable runs, not when it is built, so the registrar in
        // use at run time is the one used.
        PigeonRegistrar registrar = listener.host.pigeonRegistrar;
        // The receiving side decodes by position: listener, url, userAgent, contentDisposition,
        // mimetype, contentLength.
        new BasicMessageChannel(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart", registrar.getCodec())
                .send(CollectionsKt.listOf(listener, url, userAgent, contentDisposition, mimetype, contentLength), new PigeonReplyHandler(0, new ReplyHandler(0)));
    }
}
