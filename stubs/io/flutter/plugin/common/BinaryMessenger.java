// Stand-in for the Flutter engine's BinaryMessenger (the Flutter engine is not in this build):
// the platform side registers a handler per channel name for the Dart side's calls. Calls pass as
// MethodCall objects; there is no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a message to the Dart side on a channel; the Dart side's reply goes to callback. */
    void send(String channel, Object message, BinaryReply callback);

    interface BinaryReply {
        void reply(Object reply);
    }
}
