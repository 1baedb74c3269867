/*
 * Carries up to three untyped arguments and an integer kind so that one Runnable class can run
 * many unrelated deferred actions. Kinds 0 and 1 send web view client events to the Dart side over
 * a BasicMessageChannel, as the other runnables in this package do. The other kinds forward a call
 * result or failure to a callback, finish a work item and notify listeners, end a view transition,
 * handle an intent, load a logo, drive a wallet app switch, or schedule an event through a
 * registered backend. Any kind outside 0 to 13 starts emoji font metadata loading. Each branch
 * casts the stored arguments to its own types, so the arguments must match the kind.
 */
package webview.flutter.pigeon;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.EffectOperation;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import com.braze.events.FeedUpdatedEvent;
import com.braze.ui.BrazeFeedFragment;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import eu.quamera.pia.wallets.AppSwitchActivity;
import eu.quamera.pia.wallets.MobileWalletError;
import eu.quamera.pia.wallets.WalletAppLifecycle;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.collections.CollectionsKt;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Three constructors set it; two of them set it to the fixed values
     * 3 and 11.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The general constructor stores the arguments unchecked, so mismatched types fail only when
     * run casts them.
     */
    public DispatchRunnable(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * This constructor fixes kind to 3. The ScheduleCallback argument is not stored, so it has no
     * effect on run.
     */
    public DispatchRunnable(scheduling.EventScheduler firstArg, app.consent.flow.EventTarget secondArg, scheduling.ScheduleCallback extra, app.consent.flow.EventPayload thirdArg) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Kind is fixed to 11, the logo branch. The tag argument is not stored and never reaches run.
     */
    public DispatchRunnable(ImageView firstArg, String secondArg, int tag, String thirdArg) {
        this.kind = 11;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Each kind reads the three stored arguments as its own types.
        switch (this.kind) {
            case 0:
                {
                    // The reply reaches this ReplyHandler through a PigeonReplyHandler built with
                    // 6. Three values are sent, in the order instance, view, request.
                    ReplyHandler callback = new ReplyHandler(3);
                    WebViewClientProxy instance = (WebViewClientProxy) this.firstArg;
                    PigeonRegistrarHolder holder = instance.registrarHolder;
                    WebView webView = (WebView) this.secondArg;
                    ClientCertRequest request = (ClientCertRequest) this.thirdArg;
                    holder.getClass();
                    Intrinsics.checkNotNullExpressionValue(instance, "pigeon_instanceArg");
                    Intrinsics.checkNotNullExpressionValue(webView, "viewArg");
                    Intrinsics.checkNotNullExpressionValue(request, "requestArg");
                    registrar.PigeonRegistrar client = holder.pigeonRegistrar;
                    client.getClass();
                    MessageCodec options = client.getCodec();
                    new BasicMessageChannel((BinaryMessenger) client.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", options).send(CollectionsKt.listOf(instance, webView, request), new PigeonReplyHandler(6, callback));
                    return;
                }
            case 1:
                {
                    ReplyHandler callback = new ReplyHandler(3);
                    WebViewClientProxy instance = (WebViewClientProxy) this.firstArg;
                    PigeonRegistrarHolder holder = instance.registrarHolder;
                    WebView webView = (WebView) this.secondArg;
                    WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                    // Throws NullPointerException on a null holder before the named checks run.
                    holder.getClass();
                    Intrinsics.checkNotNullExpressionValue(instance, "pigeon_instanceArg");
                    Intrinsics.checkNotNullExpressionValue(webView, "webViewArg");
                    Intrinsics.checkNotNullExpressionValue(request, "requestArg");
                    registrar.PigeonRegistrar client = holder.pigeonRegistrar;
                    client.getClass();
                    MessageCodec options = client.getCodec();
                    // Sends on the requestLoading channel, with 7 given to the reply handler.
                    new BasicMessageChannel((BinaryMessenger) client.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", options).send(CollectionsKt.listOf(instance, webView, request), new PigeonReplyHandler(7, callback));
                    return;
                }
            case 2:
                {
                    ListView listView = (ListView) this.thirdArg;
                    BrazeFeedFragment fragment = (BrazeFeedFragment) this.firstArg;
                    // The argument order differs from the stored order: the list view comes first,
                    // then the event, then the fragment.
                    BrazeFeedFragment.m(listView, (FeedUpdatedEvent) this.secondArg, fragment);
                    return;
                }
            case 3:
                {
                    app.consent.flow.EventTarget event = (app.consent.flow.EventTarget) this.secondArg;
                    // The backend name is read before the try block, so a null event throws out of
                    // run instead of being logged.
                    String name = event.backendName;
                    app.consent.flow.EventPayload data = (app.consent.flow.EventPayload) this.thirdArg;
                    scheduling.EventScheduler scheduler = (scheduling.EventScheduler) this.firstArg;
                    scheduler.getClass();
                    Logger logger = scheduling.EventScheduler.LOGGER;
                    try {
                        // Looks up the backend by name. An unknown name gives null, which leads
                        // only to a warning.
                        backends.Backend backend = scheduler.backendRegistry.get(name);
                        if (backend == null) {
                            String message = "Transport backend '" + name + "' is not registered";
                            logger.warning(message);
                            // The exception is built but not thrown; the failure is only logged.
                            new IllegalArgumentException(message);
                        } else {
                            // The backend prepares the payload first, and the prepared payload,
                            // not the original, is what gets recorded.
                            app.consent.flow.EventPayload h = ((app.callbacks.EventBackend) backend).prepare(data);
                            guards.Guard executor = scheduler.guard;
                            // The recorder receives the scheduler, the target, the prepared
                            // payload and 0, and it runs through the guard cast to EventStore.
                            scheduling.ScheduledEventRecorder task = new scheduling.ScheduledEventRecorder(scheduler, event, h, 0);
                            ((persistence.EventStore) executor).runGuarded(task);
                        }
                    } catch (Exception e) {
                        // Any exception from the lookup, the prepare step or the guarded run is
                        // reduced to a warning with its message, and run then returns normally.
                        logger.warning("Error scheduling event " + e.getMessage());
                    }
                    return;
                }
            case 4: {
                http.HttpCall call = (http.HttpCall) ((calls.CallHolder) this.firstArg).call;
                // Cancellation is read only once. For a cancelled call, the session in thirdArg is
                // never delivered, and the callback gets an IOException with the message Canceled
                // instead.
                boolean canceled = call.control.isCanceled();
                http.DisclosureCallback callback = (http.DisclosureCallback) this.secondArg;
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (session.ConsentSession) this.thirdArg);
                }
                return;
            }

            case 5: {
                http.HttpCall call = (http.HttpCall) ((calls.CallHolder) this.firstArg).call;
                Throwable th = (Throwable) this.thirdArg;
                http.DisclosureCallback callback = (http.DisclosureCallback) this.secondArg;
                // Forwards the stored throwable unchanged; this branch calls only onFailure.
                callback.onFailure(call, th);
                return;
            }

            case 6: {
                workruntime.WorkProcessor owner = (workruntime.WorkProcessor) this.firstArg;
                futures.BaseFuture future = (futures.SettableResult) this.secondArg;
                WorkerWrapper work = (WorkerWrapper) this.thirdArg;
                owner.getClass();
                // The result defaults to true and stays true if get is interrupted or the future
                // failed, so listeners are told true in those cases as well.
                boolean result = true;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // get blocks until the future completes, and this happens before the lock is
                    // taken.
                    result = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                synchronized (owner.lock) {
                    WorkGenerationalId info = WorkSpecKt.generationalId(work.getWorkSpec());
                    String name = info.getWorkSpecId();
                    // Removes the worker only if the map still holds this same wrapper object, so
                    // a different wrapper registered under the same id stays in place.
                    if (owner.getWorker(name) == work) {
                        owner.removeWorker(name);
                    }
                    androidx.work.Logger.get().getClass();
                    // Listeners are notified while the lock is still held, each one with the
                    // generational id and the result.
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) owner.listeners) {
                        listener.onExecuted(info, result);
                    }
                }
                return;
            }

            case 7: {
                ViewParent parent = (ViewParent) this.thirdArg;
                // Delegates with the stored arguments reordered: view, then base view, then
                // parent.
                InAppMessageImmersiveBaseView.b((View) this.firstArg, (InAppMessageImmersiveBaseView) this.secondArg, parent);
                return;
            }
            case 8: {
                ViewGroup container = (ViewGroup) this.firstArg;
                Intrinsics.checkNotNullExpressionValue(container, "$container");
                androidx.fragment.app.AnimationEffect effect = (androidx.fragment.app.AnimationEffect) this.thirdArg;
                Intrinsics.checkNotNullExpressionValue(effect, "this$0");
                // The container's transition for the view ends before the effect completes, so the
                // operation is marked complete only after endViewTransition has run.
                container.endViewTransition((View) this.secondArg);
                effect.info.operation.completeEffect(effect);
                return;
            }

            case 9: {
                androidx.fragment.app.TransitionEffect effect = (androidx.fragment.app.TransitionEffect) this.thirdArg;
                Intrinsics.checkNotNullExpressionValue(effect, "this$0");
                androidx.fragment.app.EffectFragment inFragment = ((EffectOperation) this.firstArg).fragment;
                androidx.fragment.app.EffectFragment outFragment = ((EffectOperation) this.secondArg).fragment;
                Intrinsics.checkNotNullExpressionValue(inFragment, "inFragment");
                Intrinsics.checkNotNullExpressionValue(outFragment, "outFragment");
                // The flag isPop decides whether the out fragment's or the in fragment's enter
                // transition callback is read.
                if (effect.isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 10: {
                Intent intent = (Intent) this.secondArg;
                tasks.TaskResultCallback callback = (tasks.TaskResultCallback) this.thirdArg;
                com.google.firebase.messaging.EnhancedIntentService service = (com.google.firebase.messaging.EnhancedIntentService) this.firstArg;
                service.getClass();
                try {
                    // setResult(null) runs in the finally block, so the callback completes even if
                    // handleIntent throws; the exception still propagates out of run.
                    service.handleIntent(intent);
                } finally {
                    callback.setResult(null);
                }
                return;
            }

            case 11: {
                ImageView logo = (ImageView) this.firstArg;
                String text = (String) this.secondArg;
                // Only the view is null-checked; the text and fallback strings are passed on as
                // they are.
                Intrinsics.checkNotNullExpressionValue(logo, "$this_loadLogo");
                String fallback = (String) this.thirdArg;
                android.support.v4.media.session.e_2.loadLogo(logo, text, fallback);
                return;
            }
            case 12: {
                AppSwitchActivity activity = (AppSwitchActivity) this.firstArg;
                WalletAppLifecycle lifecycle = (WalletAppLifecycle) this.secondArg;
                MobileWalletError error = (MobileWalletError) this.thirdArg;
                // Delegates to a static method on the lifecycle class, passing activity, lifecycle
                // and error.
                WalletAppLifecycle.finishWithRegistrationError(activity, lifecycle, error);
                return;
            }
            case 13: {
                WalletAppLifecycle lifecycle = (WalletAppLifecycle) this.firstArg;
                Uri uri = (Uri) this.secondArg;
                AppSwitchActivity activity = (AppSwitchActivity) this.thirdArg;
                // Uses the same delegation pattern, with lifecycle, URI and activity in that
                // order.
                WalletAppLifecycle.launchWalletApp(lifecycle, uri, activity);
                return;
            }
            default: {
                // Reached for every kind outside 0 to 13, including negative values.
                com.lansano.otpublishers.headless.Internal.Helper.ProfileBackup helper = (com.lansano.otpublishers.headless.Internal.Helper.ProfileBackup) this.firstArg;
                EmojiCompat.MetadataRepoLoaderCallback listener = (EmojiCompat.MetadataRepoLoaderCallback) this.secondArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
                helper.getClass();
                try {
                    // Builds the config from the helper's field. A null result is thrown as a
                    // RuntimeException and is handled by the catch below.
                    emoji.EmojiConfig provider = emojisupport.EmojiConfigs.create(helper.b);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    emoji.FontMetadataLoader state = (emoji.FontMetadataLoader) (EmojiCompat.MetadataRepoLoader) provider.metadataLoader;
                    // The executor is stored on the loader under its lock before load is called.
                    synchronized (state.lock) {
                        state.executor = executor;
                    }
                    ((EmojiCompat.MetadataRepoLoader) provider.metadataLoader).load(new emoji.ExecutorLoaderCallback(listener, executor));
                } catch (Throwable e) {
                    // On any failure, including a missing provider, the listener receives the
                    // throwable and the executor is shut down, so it accepts no further tasks.
                    listener.onFailed(e);
                    executor.shutdown();
                }
                return;
            }
        }
    }
}
