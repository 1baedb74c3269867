/*
 * Packs four untyped arguments and an integer kind so that one Runnable class can carry several
 * different deferred calls. Kinds 0 to 3 each forward a web view client event to the Dart side.
 * Each of them casts the arguments, checks them for null, takes the codec and messenger from the
 * registrar reached through the proxy's holder, and sends the arguments as a list on a named
 * BasicMessageChannel. Any other kind cancels one work item on a list of schedulers and then hands
 * the same list to Schedulers.schedule. The stored arguments must match the types the chosen kind
 * casts to, or run throws ClassCastException.
 */
package webview.flutter.pigeon;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CallbackRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 3 are the four web view events, and every other
     * value, negative ones included, runs the work rescheduling branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Stores the arguments as given without checking them, so type and null errors surface only
     * when run casts or checks them. Note that kind is the last parameter here.
     */
    public CallbackRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        // Each kind reads the four stored arguments as its own types.
        switch (this.kind) {
            case 0:
                {
                    // The Dart reply reaches this ReplyHandler through a PigeonReplyHandler built
                    // with 12; each branch passes its own integer (13, 15 and 2 below).
                    ReplyHandler callback = new ReplyHandler(3);
                    WebViewClientProxy instance = (WebViewClientProxy) this.firstArg;
                    PigeonRegistrarHolder holder = instance.registrarHolder;
                    WebView webView = (WebView) this.secondArg;
                    Message dontResend = (Message) this.thirdArg;
                    Message resend = (Message) this.fourthArg;
                    // getClass() is called only for its NullPointerException on a null holder; its
                    // result is discarded.
                    holder.getClass();
                    // Each check throws NullPointerException naming the argument if it is null,
                    // and all of them run before the send, so nothing is sent when any argument is
                    // missing.
                    Intrinsics.checkNotNullExpressionValue(instance, "pigeon_instanceArg");
                    Intrinsics.checkNotNullExpressionValue(webView, "viewArg");
                    Intrinsics.checkNotNullExpressionValue(dontResend, "dontResendArg");
                    Intrinsics.checkNotNullExpressionValue(resend, "resendArg");
                    registrar.PigeonRegistrar client = holder.pigeonRegistrar;
                    // The same null guard applies to the registrar before its codec and messenger
                    // are read.
                    client.getClass();
                    MessageCodec options = client.getCodec();
                    // The list order instance, view, dontResend, resend fixes each value's
                    // position in the message, and the channel name selects the onFormResubmission
                    // handler.
                    new BasicMessageChannel((BinaryMessenger) client.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", options).send(CollectionsKt.listOf(instance, webView, dontResend, resend), new PigeonReplyHandler(12, callback));
                    return;
                }
            case 1:
                {
                    ReplyHandler callback = new ReplyHandler(3);
                    WebViewClientProxy instance = (WebViewClientProxy) this.firstArg;
                    PigeonRegistrarHolder holder = instance.registrarHolder;
                    WebView webView = (WebView) this.secondArg;
                    // Here the third and fourth arguments are the SSL handler and the SSL error,
                    // so callers must pass them in that order.
                    SslErrorHandler handler = (SslErrorHandler) this.thirdArg;
                    SslError error = (SslError) this.fourthArg;
                    holder.getClass();
                    Intrinsics.checkNotNullExpressionValue(instance, "pigeon_instanceArg");
                    Intrinsics.checkNotNullExpressionValue(webView, "viewArg");
                    Intrinsics.checkNotNullExpressionValue(handler, "handlerArg");
                    Intrinsics.checkNotNullExpressionValue(error, "errorArg");
                    registrar.PigeonRegistrar client = holder.pigeonRegistrar;
                    client.getClass();
                    MessageCodec options = client.getCodec();
                    new BasicMessageChannel((BinaryMessenger) client.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", options).send(CollectionsKt.listOf(instance, webView, handler, error), new PigeonReplyHandler(13, callback));
                    return;
                }
            // This branch checks only the view, request and error by name. The reply goes to a
            // ReplyHandler through a PigeonReplyHandler.
            case 2:
                {
                    ReplyHandler callback = new ReplyHandler(3);
                    WebViewClientProxy instance = (WebViewClientProxy) this.firstArg;
                    PigeonRegistrarHolder holder = instance.registrarHolder;
                    // In this branch the holder guard runs before the casts, so a null holder
                    // fails before any argument is cast.
                    holder.getClass();
                    WebView webView = (WebView) this.secondArg;
                    Intrinsics.checkNotNullExpressionValue(webView, "webViewArg");
                    WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                    Intrinsics.checkNotNullExpressionValue(request, "requestArg");
                    WebResourceError error = (WebResourceError) this.fourthArg;
                    Intrinsics.checkNotNullExpressionValue(error, "errorArg");
                    registrar.PigeonRegistrar client = holder.pigeonRegistrar;
                    client.getClass();
                    MessageCodec options = client.getCodec();
                    new BasicMessageChannel((BinaryMessenger) client.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", options).send(CollectionsKt.listOf(instance, webView, request, error), new PigeonReplyHandler(15, callback));
                    return;
                }
            case 3:
                {
                    ReplyHandler callback = new ReplyHandler(3);
                    WebViewClientProxy instance = (WebViewClientProxy) this.firstArg;
                    PigeonRegistrarHolder holder = instance.registrarHolder;
                    WebView webView = (WebView) this.secondArg;
                    WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                    // The fourth argument is a response rather than an error, so this branch sends
                    // a request and response pair.
                    WebResourceResponse response = (WebResourceResponse) this.fourthArg;
                    holder.getClass();
                    Intrinsics.checkNotNullExpressionValue(instance, "pigeon_instanceArg");
                    Intrinsics.checkNotNullExpressionValue(webView, "webViewArg");
                    Intrinsics.checkNotNullExpressionValue(request, "requestArg");
                    Intrinsics.checkNotNullExpressionValue(response, "responseArg");
                    registrar.PigeonRegistrar client = holder.pigeonRegistrar;
                    client.getClass();
                    MessageCodec options = client.getCodec();
                    new BasicMessageChannel((BinaryMessenger) client.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", options).send(CollectionsKt.listOf(instance, webView, request, response), new PigeonReplyHandler(2, callback));
                    return;
                }
            // Reached for every kind outside 0 to 3, and firstArg must be a List of Scheduler.
            default:
                List list = (List) this.firstArg;
                // The work spec id is cancelled on each scheduler before scheduling runs. An empty
                // list cancels nothing, and the schedule call below still runs.
                for (Scheduler handler : (List<Scheduler>) list) {
                    handler.cancel(((WorkGenerationalId) this.secondArg).getWorkSpecId());
                }
                // Passes the same list to Schedulers.schedule together with the configuration and
                // the database.
                Schedulers.schedule((Configuration) this.thirdArg, (WorkDatabase) this.fourthArg, list);
                return;
        }
    }
}
