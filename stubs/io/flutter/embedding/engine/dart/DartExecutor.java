// Stand-in for Flutter's DartExecutor (the Flutter engine and the Dart code are not in this
// build). As a BinaryMessenger it keeps the platform's handler for each channel; dartCall is the
// Dart side sending a method call on a channel. A channel with no handler answers
// notImplemented, as Flutter does.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * No Dart code runs in this build, so nothing listens on the Dart side: the reply is empty
     * (null), as Flutter answers a message that no Dart handler takes.
     */
    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    public void dartCall(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
