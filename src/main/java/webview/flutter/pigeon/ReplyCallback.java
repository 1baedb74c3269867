/*
 * Kind 0 reads the received value as a Boolean, and any other kind reads it as a String. Both
 * branches cast the stored function to PendingReply and ask ResultUnwrap for an error in the
 * value. The PendingReply's replier then gets either ErrorMapper's mapping of that error or
 * ResultFactory.success wrapping the value.
 */
package webview.flutter.pigeon;

import android.webkit.ValueCallback;

import work.ResultFactory;
import results.ResultUnwrap;
import consent.bridge.ErrorMapper;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;

// Forwards a WebView callback value, or its failure, to a pending reply.
public final class ReplyCallback implements ValueCallback {

    public final int kind;

    /**
     * Declared as a Function1, but both branches cast it to PendingReply to reach its replier.
     */
    public final Function1 reply;

    public ReplyCallback(int kind, Function1 replyHolder) {
        this.kind = kind;
        this.reply = replyHolder;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object reply) {
        switch (this.kind) {
            case 0:
                {
                    // A value of the other type makes this cast throw ClassCastException, so kind
                    // must match what the WebView call delivers.
                    Boolean result = (Boolean) reply;
                    PendingReply pending = (PendingReply)this.reply;
                    // Kotlin's arity check throws before the cast if the object is a function of a
                    // different arity.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(pending, 1);
                    Throwable error = ResultUnwrap.errorOf(result);
                    BasicMessageChannel.Reply replier = pending.replier;
                    // The error branch returns first, so the value is sent as a success only when
                    // errorOf gives null; each callback sends one reply.
                    if (error != null) {
                        replier.reply(ErrorMapper.fromThrowable(error));
                        return;
                    } else {
                        replier.reply(ResultFactory.success(result));
                        return;
                    }
                }
            default:
                {
                    String result = (String) reply;
                    PendingReply pending = (PendingReply)this.reply;
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(pending, 1);
                    Throwable error = ResultUnwrap.errorOf(result);
                    BasicMessageChannel.Reply replier = pending.replier;
                    if (error != null) {
                        replier.reply(ErrorMapper.fromThrowable(error));
                        return;
                    } else {
                        replier.reply(ResultFactory.success(result));
                        return;
                    }
                }
        }
    }
}
