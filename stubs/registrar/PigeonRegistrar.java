// Stand-in for the web-view plugin's pigeon registrar (the Flutter plugin is not in this build):
// it holds the messenger and context through which the plugin's APIs reach the Dart side, names
// the codec of their messages, and runs their calls to the Dart side on the main thread.
package registrar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public class PigeonRegistrar {
    public final BinaryMessenger messenger;
    public final Context context;

    public PigeonRegistrar(BinaryMessenger messenger, Context context) {
        this.messenger = messenger;
        this.context = context;
    }

    public MessageCodec getCodec() {
        // The plugin's own codec extends this one so that it writes the plugin's objects as
        // instance identifiers.
        return StandardMessageCodec.INSTANCE;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
