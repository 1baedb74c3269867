// Stand-in for Flutter's BasicMessageChannel (the Flutter engine is not in this build): a named
// channel on a BinaryMessenger that sends messages to the Dart side and hands the Dart side's reply
// on. Messages pass as objects, so the codec only names their encoding.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    private final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Via DartExecutor the reply is always null: only method calls reach its Dart handlers.
     */
    public void send(Object message, Reply callback) {
        messenger.send(name, message, callback == null ? null : callback::reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    /** Takes a message that the Dart side sent on the channel, and may answer it. */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }
}
