// Stand-in for Flutter's MessageCodec (the Flutter engine is not in this build): the encoding of a
// channel's messages. Messages pass as objects here, so a codec has no members.
package io.flutter.plugin.common;

public interface MessageCodec {
}
