// Stand-in for Flutter's StandardMessageCodec (the Flutter engine is not in this build): the codec
// of Flutter's standard message values.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
