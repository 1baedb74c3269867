// Stand-in for Flutter's MethodChannel (the Flutter engine is not in this build): a named channel
// on a BinaryMessenger whose handler answers the Dart side's method calls.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Calls pass as MethodCall objects, so the codec only names their encoding. */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this(messenger, name);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Calls a method on the Dart side's handler of this channel; its answer goes to callback. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        // A missing Dart handler yields callback.success(null) here; Flutter calls notImplemented
        // for a null reply.
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : callback::success);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void notImplemented();

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
