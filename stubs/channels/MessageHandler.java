// Stand-in for Flutter's binary message handler (the Flutter engine is not in this build): takes a
// message that the Dart side sent on a channel, and may answer it through the reply.
package channels;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply);
}
