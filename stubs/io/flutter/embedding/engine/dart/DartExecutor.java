// Stand-in for Flutter's DartExecutor (the Flutter engine and the Dart code are not in this
// build). As a BinaryMessenger it keeps the platform's handler for each channel; dartCall is the
// Dart side sending a method call on a channel, and setDartHandler its handler of the platform's
// calls. A channel with no handler answers notImplemented, as Flutter does.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * A method call goes to the Dart side's handler of the channel (see setDartHandler). No Dart
     * code runs in this build, so without one nothing listens: the reply is empty (null), as
     * Flutter answers a message that no Dart handler takes.
     */
    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        MethodChannel.MethodCallHandler dartHandler = dartHandlers.get(channel);
        // Only MethodCall messages reach a Dart handler; Flutter delivers every message.
        if (dartHandler != null && message instanceof MethodCall) {
            dartHandler.onMethodCall((MethodCall) message, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    if (callback != null) {
                        callback.reply(result);
                    }
                }

                // Dart's notImplemented and error both reach the caller as success(null); Flutter
                // keeps them distinct.
                @Override
                public void notImplemented() {
                    success(null);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    success(null);
                }
            });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    /** Plays the Dart side's handler of a channel: it receives the platform's method calls. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    public void dartCall(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // A thrown exception reaches dartCall's caller; Flutter catches it and answers an
            // error.
            handler.onMethodCall(call, reply);
        }
    }
}
