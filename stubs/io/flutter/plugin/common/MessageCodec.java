// Stand-in for Flutter's MessageCodec (the Flutter engine is not in this build): the encoding of a
// channel's messages. Messages pass as objects here, so a codec hands them on as they are.
package io.flutter.plugin.common;

public interface MessageCodec {
    /** The message that arrived; messages pass as they are here. */
    default Object decodeMessage(java.nio.ByteBuffer message) {
        return message;
    }
}
