// Stand-in for the Flutter embedding's spell-check channel handler (the Flutter engine is not in
// this build): there is no spell-check service here, so every call answers not implemented.
package spellcheck;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class SpellCheckHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object plugin;

    public SpellCheckHandler(int kind, Object plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Flutter's handler answers SpellCheck.initiateSpellCheck, but this one does not.
        result.notImplemented();
    }
}
