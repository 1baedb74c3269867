// Stand-in for Flutter's StandardMethodCodec (the Flutter engine is not in this build): method
// calls encoded with Flutter's standard message values.
package io.flutter.plugin.common;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
