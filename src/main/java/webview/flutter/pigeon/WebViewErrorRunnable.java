/*
 * Delivers one web view load error to the Dart side. The constructor captures the client proxy,
 * the view, the error code, the description and the failing URL, and run sends them on the
 * onReceivedError channel. run checks every object argument for null before sending, so nothing is
 * sent if one of them is missing.
 */
package webview.flutter.pigeon;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WebViewErrorRunnable implements Runnable {
    public final WebViewClientProxy client;
    public final WebView webView;
    public final int errorCode;
    public final String description;
    public final String failingUrl;

    public WebViewErrorRunnable(WebViewClientProxy client, WebView webView, int errorCode, String description, String failingUrl) {
        this.client = client;
        this.webView = webView;
        this.errorCode = errorCode;
        this.description = description;
        this.failingUrl = failingUrl;
    }

    @Override
    public final void run() {
        // The int code is widened to long before it goes into the list, so -2, for example,
        // becomes -2L and the message carries a long.
        long code = (long) errorCode;
        ReplyHandler callback = new ReplyHandler(3);
        WebViewClientProxy instance = client;
        PigeonRegistrarHolder holder = instance.registrarHolder;
        WebView view = webView;
        String description = this.description;
        String url = failingUrl;

        holder.getClass();

        Intrinsics.checkNotNullExpressionValue(instance, "pigeon_instanceArg");
        Intrinsics.checkNotNullExpressionValue(view, "webViewArg");
        Intrinsics.checkNotNullExpressionValue(description, "descriptionArg");
        Intrinsics.checkNotNullExpressionValue(url, "failingUrlArg");

        registrar.PigeonRegistrar pigeonClient = holder.pigeonRegistrar;
        pigeonClient.getClass();
        MessageCodec options = pigeonClient.getCodec();

        BasicMessageChannel call = new BasicMessageChannel(
                (BinaryMessenger) pigeonClient.messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError",
                options
        );

        // Five values are sent, in the order instance, view, code, description, URL. The reply
        // goes to the ReplyHandler through a PigeonReplyHandler built with 10.
        List<Object> args = CollectionsKt.listOf(instance, view, code, description, url);

        call.send(args, new PigeonReplyHandler(10, callback));
    }
}
