/*
 * Lets Kotlin code that expects a (result) -> Unit callback answer a Dart call. Each invoke
 * forwards its argument unchanged to replier.reply.
 */
package webview.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The reply to a Dart call that waits for its result; invoking it sends the result as the reply. */
public final class PendingReply implements Function1<Object, Unit> {
    public final BasicMessageChannel.Reply replier;

    public PendingReply(BasicMessageChannel.Reply replier) {
        this.replier = replier;
    }

    @Override
    public Unit invoke(Object result) {
        replier.reply(result);
        return Unit.INSTANCE;
    }
}
