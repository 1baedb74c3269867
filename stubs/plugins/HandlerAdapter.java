// Stand-in for the method handlers of Flutter's localization (kind 1) and text-processing (kind 6)
// channels (the Flutter engine is not in this build). No Dart code asks them here; a call is not
// implemented.
package plugins;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class HandlerAdapter implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object owner;

    public HandlerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Flutter's own handlers answer Localization.getStringResource and the ProcessText
        // methods, but this one answers none of them.
        result.notImplemented();
    }
}
