// Stand-in for Flutter's PlatformViewFactory (the Flutter engine is not in this build): makes the
// platform view for a view that the Dart side creates, from its creation arguments (messages pass
// as objects here, so the codec only names their encoding).
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    /**
     * Drops the codec; Flutter keeps it for getCreateArgsCodec.
     */
    public PlatformViewFactory(MessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
