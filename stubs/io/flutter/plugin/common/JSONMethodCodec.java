// Stand-in for Flutter's JSONMethodCodec (the Flutter engine is not in this build): method calls
// encoded as JSON.
package io.flutter.plugin.common;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();
}
