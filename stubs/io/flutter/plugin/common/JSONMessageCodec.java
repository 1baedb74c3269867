// Stand-in for Flutter's JSONMessageCodec (the Flutter engine is not in this build): messages
// encoded as JSON.
package io.flutter.plugin.common;

public final class JSONMessageCodec implements MessageCodec {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();
}
