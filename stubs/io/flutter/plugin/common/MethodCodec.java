// Stand-in for Flutter's MethodCodec (the Flutter engine is not in this build): the encoding of a
// method channel's calls. Calls pass as MethodCall objects here, so a codec has no members.
package io.flutter.plugin.common;

public interface MethodCodec {
}
