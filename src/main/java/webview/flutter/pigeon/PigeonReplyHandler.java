/*
 * Bridges Flutter's Reply to a ReplyHandler: reply forwards the Dart answer unchanged to
 * callback.invoke, and whatever invoke returns is dropped.
 */
package webview.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Takes the Dart side's reply to a pigeon message and hands it to the caller's result callback.
 * The kind names the message it answers and does not change what it does.
 */
public final class PigeonReplyHandler implements BasicMessageChannel.Reply {
    public final int kind;

    public final ReplyHandler callback;

    public PigeonReplyHandler(int kind, ReplyHandler callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        callback.invoke(reply);
    }
}
