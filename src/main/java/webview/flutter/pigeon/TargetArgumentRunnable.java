/*
 * Runs one deferred action picked by kind from 26 numbered branches plus a default. The actions
 * include posting pigeon messages to Dart, finishing a scheduled job, delivering a typeface,
 * telling work-execution listeners, completing or cancelling futures, providing injected values,
 * running commands through a queue, scheduling a delayed profile-installer step and driving the
 * consent banner. The three fields are set once by a constructor and never change, so every run
 * reads the same pairing. Branches share no state beyond what their cast objects hold, and each
 * locks only its own objects.
 */
package webview.flutter.pigeon;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import bo.app.d4_2;

import com.braze.brazeplugin.BrazePlugin;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.example.filmstaden.MainActivity;
import com.example.filmstaden.OneTrustActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;


import futures.BaseFuture;
import futures.SettableResult;
import futures.CancelState;
import futures.Completer;

import session.ConsentSession;

import registrar.PigeonRegistrar;
import checks.ArgumentChecks;
import work.RequestHolder;
import scheduling.WorkHolder;
import inject.DeferredHandler;
import inject.LazyProvider;
import inject.ListHolder;
import executors.PriorityTask;
import providers.Value;
import concurrent.FutureState;
import tasks.TaskResultCallback;
import events.Listener;
import tracking.ListenerSet;
import queue.CommandQueue;
import queue.RetryTask;
import actions.DelayedAction;
import androidx.core.content.res.ResourcesCompat;
import app.notification.TaggedWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodChannel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * One Runnable for many unrelated deferred actions. Kind selects the branch and how target and
 * argument are cast, so a wrong pairing of kind and objects throws ClassCastException in run().
 */
public final class TargetArgumentRunnable implements Runnable {
    /**
     * Selects the branch in run(). 0 to 25 have their own cases; every other int, negative or
     * larger, takes the default branch, which expects an activity as target and a MethodChannel as
     * argument.
     */
    public final int kind;

    /**
     * Cast per branch, and which field holds the acting object varies. Kind 15 reads the session
     * from argument while kind 16 reads it from target, and kinds 20 and 24 swap queue and
     * command.
     */
    public final Object target;

    /**
     * Typed by kind. Kind 19 is the only branch that reads neither field, so a null here is
     * harmless only there.
     */
    public final Object argument;

    /**
     * Always kind 14: target is the Context and argument the JSON profile. The helper is not
     * stored.
     */
    public TargetArgumentRunnable(com.lansano.otpublishers.headless.Internal.Helper.ProfileDataStore helper, Context context, JSONObject json) {
        // run() passes context and json to the static ProfileDataStore.store, so the branch needs
        // no helper instance.
        this.kind = 14;
        this.target = context;
        this.argument = json;
    }

    @Override
    public final void run() {
        // Every case ends in return or throw, so no case falls into the next and exactly one
        // action runs per call.
        switch (kind) {
            // Sends the message as [channel, message]. checkParameter checks the message before
            // anything is sent.
            case 0: {
                // The Dart answer is dropped, because ReplyHandler.invoke returns Unit without
                // reading its input.
                ReplyHandler handler = new ReplyHandler(1);
                JavaScriptChannel channel = (JavaScriptChannel) this.target;
                DisplayManagerHost host = channel.host;
                String messageArg = (String) this.argument;
                ArgumentChecks.checkParameter("messageArg", messageArg);
                // A null host throws NullPointerException here, after the message check and before
                // anything is sent.
                PigeonRegistrar pigeonRegistrar = host.pigeonRegistrar;
                // getClass() is called only for its NullPointerException on a null registrar; its
                // result is discarded.
                pigeonRegistrar.getClass();
                MessageCodec codec = pigeonRegistrar.getCodec();
                // The Dart side must listen on exactly this channel name. The 15 only tags the
                // PigeonReplyHandler, whose reply passes the answer on whatever its kind.
                new BasicMessageChannel(
                                (BinaryMessenger) pigeonRegistrar.messenger,
                                "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                                codec)
                        .send(
                                CollectionsKt.listOf(channel, messageArg),
                                new PigeonReplyHandler(15, handler));
                return;
            }
            // false is the needsReschedule flag of JobService.jobFinished, so the job is reported
            // done without asking to run again.
            case 1: {
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            }
            case 2: {
                // The font callback runs on whatever thread executes this Runnable, so whoever
                // posts the Runnable chooses that thread.
                ResourcesCompat.FontCallback fontLoader = (ResourcesCompat.FontCallback) this.target;
                fontLoader.onFontRetrieved((Typeface) this.argument);
                return;
            }
            case 3: {
                DefaultInAppMessageViewWrapper wrapper = (DefaultInAppMessageViewWrapper) this.target;
                DefaultInAppMessageViewWrapper$open$2.b(wrapper, (ViewGroup) this.argument);
                return;
            }
            case 4: {
                workruntime.WorkProcessor registry = (workruntime.WorkProcessor) this.target;
                WorkGenerationalId event = (WorkGenerationalId) this.argument;
                // Listeners run while registry.lock is held, so the list cannot change through
                // that lock in the middle of the iteration.
                synchronized (registry.lock) {
                    Iterator it = registry.listeners.iterator();
                    while (it.hasNext()) {
                        ExecutionListener listener = (ExecutionListener) it.next();
                        // false is the needsReschedule argument of ExecutionListener.onExecuted,
                        // so no listener is asked to reschedule the work of this id.
                        listener.onExecuted(event, false);
                    }
                    return;
                }
            }
            case 5: {
                // holder.future.value is read once, outside any lock, and that single read decides
                // the whole branch.
                RequestHolder holder = (RequestHolder) this.target;
                BaseFuture future = (SettableResult) this.argument;
                // Propagates cancellation: the given future is cancelled only if holder.future
                // already holds a CancelState. Otherwise nothing happens.
                if (holder.future.value instanceof CancelState) {
                    future.cancel(true);
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                // owner.launcher must be a WorkManagerImpl at run time, whatever its declared
                // type; otherwise the cast throws ClassCastException before stopWork.
                WorkHolder owner = (WorkHolder) this.target;
                ArgumentChecks.checkParameter("this$0", owner);
                StartStopToken token = (StartStopToken) this.argument;
                ArgumentChecks.checkParameter("$token", token);
                // Stops the work of the token; the served WorkManager takes no stop reason.
                ((WorkManagerImpl) owner.launcher).stopWork(token);
                return;
            }
            case 7: {
                LazyProvider provider = (LazyProvider) this.target;
                Value value = (Value) this.argument;
                // provide() may run once. A delegate other than EMPTY_PROVIDER means a value was
                // already provided, so a second call throws.
                if (provider.delegate != LazyProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // consumer is declared outside the lock, so handle() below runs after the
                // provider's monitor is released, not while it is held.
                DeferredHandler consumer;
                // The handler is taken and cleared in the same synchronized block that sets the
                // delegate, so only one caller can take it.
                synchronized (provider) {
                    consumer = provider.pendingHandler;
                    provider.pendingHandler = null;
                    provider.delegate = value;
                }
                // The handler that waited gets the value; throws NullPointerException if no
                // handler was pending.
                consumer.handle(value);
                return;
            }
            case 8: {
                ListHolder holder = (ListHolder) this.target;
                Value value = (Value) this.argument;
                synchronized (holder) {
                    // While values is null, the provider itself is queued. Once values exists, the
                    // value is resolved at once with get().
                    if (holder.values == null) {
                        holder.providers.add(value);
                    } else {
                        // get() runs while the holder's monitor is held, so a slow provider stalls
                        // every other run of this branch on the same holder.
                        holder.values.add(value.get());
                    }
                    return;
                }
            }
            case 9: {
                PriorityTask task = (PriorityTask) this.target;
                // Neither the priority nor the policy is restored afterwards, so both stay on the
                // thread for whatever it runs next.
                int priority = task.priority;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped Runnable runs. A null policy leaves the thread's policy unchanged.
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy policy = task.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) this.argument).run();
                return;
            }
            case 10: {
                Callable callable = (Callable) this.target;
                Completer completer = (Completer) this.argument;
                try {
                    // Only Exception is caught below. An Error thrown by call() leaves run() with
                    // the future unset.
                    Object result = callable.call();
                    BaseFuture node = (BaseFuture) completer.future;
                    // A null completer.future throws NullPointerException here, inside the try, so
                    // it is caught below and handed to setException.
                    node.getClass();
                    // A null result is stored as FutureState.NULL, because null in the slot means
                    // not yet completed. The compare-and-set from null succeeds only for the first
                    // completion.
                    Object finalValue = result == null ? FutureState.NULL : result;
                    // For example, when call() returns null, finalValue is FutureState.NULL, the
                    // slot goes from null to NULL and complete runs. If the slot already held a
                    // value, nothing more happens and no error is raised.
                    if (FutureState.ATOMIC.compareAndSetValue(node, null, finalValue)) {
                        FutureState.complete(node);
                    }
                } catch (Exception e2) {
                    // Any exception from call() fails the future with that exception instead.
                    completer.setException(e2);
                }
                return;
            }
            case 11: {
                List listenersList = (List) this.target;
                ArgumentChecks.checkParameter("$listenersList", listenersList);
                // A listener that sets owner.currentValue makes the listeners after it in this
                // loop receive the new value.
                ListenerSet owner = (ListenerSet) this.argument;
                ArgumentChecks.checkParameter("this$0", owner);
                Iterator iterator = listenersList.iterator();
                while (iterator.hasNext()) {
                    // An element that is not a Listener throws ClassCastException here, after the
                    // earlier listeners were already called.
                    Listener listener = (Listener) iterator.next();
                    // currentValue is read again for each listener, so each one gets the value
                    // current at the moment it is called.
                    Object eventValue = owner.currentValue;
                    listener.onChanged(eventValue);
                }
                return;
            }
            case 12: {
                com.google.firebase.messaging.k_2 router = (com.google.firebase.messaging.k_2) this.target;
                router.a((Intent) this.argument);
                return;
            }
            case 13: {
                TaskResultCallback callback = (TaskResultCallback) this.argument;
                com.google.firebase.messaging.s_2 source = (com.google.firebase.messaging.s_2) this.target;
                // Exactly one of result or exception is delivered to the callback.
                try {
                    // setResult sits inside the try, so an Exception thrown by setResult itself
                    // also reaches setException.
                    callback.setResult(source.a());
                } catch (Exception e2) {
                    callback.setException(e2);
                }
                return;
            }
            case 14: {
                // A kind 14 built through the general constructor takes this path too, provided
                // target is a Context and argument a JSONObject.
                Context context = (Context) this.target;
                JSONObject profileJSON = (JSONObject) this.argument;
                com.lansano.otpublishers.headless.Internal.Helper.ProfileDataStore.store(context, profileJSON);
                return;
            }
            case 15: {
                ConsentSession session = (ConsentSession) this.argument;
                // target is a TaggedWrapper whose value must be the fragment. A wrong type throws
                // ClassCastException outside the try, so it escapes run() unlogged.
                com.lansano.otpublishers.headless.UI.TVUI.fragments.TvIabVendorDetails fragment =
                        (com.lansano.otpublishers.headless.UI.TVUI.fragments.TvIabVendorDetails) ((TaggedWrapper) this.target).value;
                try {
                    Object body = session.body;
                    // A null body skips the update. A body that is not valid JSON, or any failure
                    // while building the details, is caught and passed to p_2.q, so it does not
                    // propagate.
                    if (body != null) {
                        // body is cast to String inside the try, so a non-String body is caught
                        // and logged like invalid JSON, and G keeps its old value.
                        JSONObject topVendorsJson = new JSONObject((String) session.body);
                        JSONObject vendorDetailJson = fragment.j(
                                com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore.getInstance(), topVendorsJson);
                        fragment.z.b = vendorDetailJson;
                        // G is set to 1 only after the details were stored.
                        fragment.G = 1;
                    }
                } catch (Exception e2) {
                    androidx.datastore.preferences.protobuf.p_2.q("Error while fetching IAB Vendor Disclosure details:  ",
                            e2, 6, "TV Vendor");
                }
                return;
            }
            case 16: {
                // Unlike kind 15, here the session is the target and the fragment the argument.
                ConsentSession session2 = (ConsentSession) this.target;
                ArgumentChecks.checkParameter("$response", session2);
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDisclosureDetails fragment2 =
                        (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDisclosureDetails) this.argument;
                ArgumentChecks.checkParameter("this$0", fragment2);
                try {
                    Object c2 = session2.body;
                    if (c2 != null) {
                        // A non-String body or invalid JSON is caught below before F is set, so F
                        // keeps its old value.
                        JSONObject vendorDetailJson = new JSONObject((String) c2);
                        JSONObject vendorDetailJson2 = fragment2.j(fragment2.I, vendorDetailJson);
                        com.lansano.otpublishers.headless.UI.adapter.DisclosureListAdapter adapter = fragment2.A;
                        // A null A skips storing the details, but F is still set to 1.
                        if (adapter != null) {
                            adapter.c = vendorDetailJson2;
                        }
                        fragment2.F = 1;
                    }
                } catch (Exception e2) {
                    androidx.datastore.preferences.protobuf.p_2.q("Error while fetching IAB Vendor Disclosure details:  ",
                            e2, 6, "TV Vendor");
                }
                return;
            }
            case 17: {
                RecyclerView list = (RecyclerView) this.target;
                ArgumentChecks.checkParameter("$list", list);
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTVFragment fragment3 =
                        (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTVFragment) this.argument;
                ArgumentChecks.checkParameter("this$0", fragment3);
                RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                // If the layout manager or the view it returns for the selected vendor is null,
                // focus does not move. Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
                if (layoutManager != null) {
                    // findViewByPosition gives null when no laid-out child has that position, such
                    // as an index scrolled out of view.
                    View view = layoutManager.findViewByPosition(fragment3.selectedVendorIndex);
                    if (view != null) {
                        view.requestFocus();
                        view.sendAccessibilityEvent(8);
                    }
                    return;
                }
                return;
            }
            case 18: {
                RetryTask task = (RetryTask) this.target;
                SettableResult cf = (SettableResult) this.argument;
                // Cancellation wins: if task.future already holds CancelState, cf is cancelled and
                // the source is never fetched.
                if (!(task.future.value instanceof CancelState)) {
                    // An exception from fetch() is not caught here; it leaves run() before
                    // setFuture is called.
                    cf.setFuture(task.source.fetch());
                    return;
                } else {
                    cf.cancel(true);
                    return;
                }
            }
            // Returns at once without reading target or argument, so any objects, even nulls, may
            // be paired with kind 19.
            case 19: {
                // The served worker keeps its lock, its stop flag and its result future private,
                // and hands its delegate's result on itself once the delegate's work ends.
                return;
            }
            case 20: {
                Runnable command = (Runnable) this.argument;
                CommandQueue queue = (CommandQueue) this.target;
                // A null queue throws NullPointerException here, before the command runs, so the
                // command never runs without a queue to schedule the next one.
                queue.getClass();
                // scheduleNext() runs in finally, so a command that throws does not stall the
                // queue.
                try {
                    // If the command throws, scheduleNext still runs first, and then the exception
                    // leaves run().
                    command.run();
                } finally {
                    queue.scheduleNext();
                }
                return;
            }
            case 21: {
                Bitmap bitmap = (Bitmap) this.target;
                ImageView imageView = (ImageView) this.argument;
                d4_2.a(bitmap, imageView);
                return;
            }
            case 22: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                // A null initializer throws NullPointerException here. The rest of the branch
                // works only from the argument.
                initializer.getClass();
                Handler handler;
                // Handler.createAsync exists only from API 28. Older versions get a plain Handler
                // on the main looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // createAsync makes the handler's messages asynchronous, so the delayed action
                    // is not held back behind synchronization barriers on the main looper.
                    handler = HandlerCompat.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // The context goes to DelayedAction kind 1, which the main looper runs once the
                // delay passes.
                Context context = (Context) this.argument;
                Random random = new Random();
                // Math.max(1000, 1) is always 1000, so the delay is 5000 ms plus 0 to 999 ms. For
                // example, nextInt returning 420 posts the action after 5420 ms.
                int delayMs = random.nextInt(Math.max(1000, 1));
                // postDelayed counts uptime, so time the device spends in deep sleep does not
                // count toward the 5000 to 5999 ms.
                handler.postDelayed(new DelayedAction(1, context), delayMs + 5000);
                return;
            }
            case 23: {
                Function1 holder = (Function1) this.target;
                BrazePlugin plugin = (BrazePlugin) this.argument;
                BrazePlugin.Companion.g(holder, plugin);
                return;
            }
            case 24: {
                // Same as kind 20, with target and argument swapped: here the target is the
                // command.
                Runnable command2 = (Runnable) this.target;
                ArgumentChecks.checkParameter("$command", command2);
                CommandQueue queue2 = (CommandQueue) this.argument;
                ArgumentChecks.checkParameter("this$0", queue2);
                try {
                    command2.run();
                } finally {
                    queue2.scheduleNext();
                }
                return;
            }
            case 25: {
                // shouldShowBanner runs before the activity cast, so a wrong argument fails only
                // after the SDK has been queried.
                boolean shouldShow = ((OTPublishersHeadlessSDK) this.target).shouldShowBanner();
                MainActivity activity = (MainActivity) this.argument;
                // When the banner must be shown, an activity is started for a result with action
                // showBanner. Otherwise notifications are set up only if consentSdkStarted is true.
                if (shouldShow) {
                    Intent intent = new Intent(activity, OneTrustActivity.class);
                    intent.putExtra("action", "showBanner");
                    // The result comes back to the activity's onActivityResult under
                    // consentRequestCode, which is how the activity tells this request's result
                    // from others.
                    activity.startActivityForResult(intent, activity.consentRequestCode);
                } else if (activity.consentSdkStarted) {
                    // When the banner is shown, setupNotifications is not called here, whatever
                    // consentSdkStarted holds.
                    activity.setupNotifications();
                }
                return;
            }
            default: {
                // Every kind not matched above ends here. The activity is finished first, then
                // consentChanged is emitted with null arguments.
                OneTrustActivity activity2 = (OneTrustActivity) this.target;
                // finish() does not end this call, so the consentChanged message below is still
                // sent afterwards.
                activity2.finish();
                MethodChannel eventSink = (MethodChannel) this.argument;
                // With a null result callback, the Dart side's answer is ignored.
                eventSink.invokeMethod("consentChanged", null, null);
                return;
            }
        }
    }

    /**
     * The caller must pair kind with the target and argument types that its branch casts to.
     */
    public TargetArgumentRunnable(Object obj, int kind, Object obj2) {
        // Parameter order is target, kind, argument. For example, new
        // TargetArgumentRunnable(queue, 20, command) runs command and then queue.scheduleNext(),
        // while kind 24 wants (command, 24, queue).
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }
}
