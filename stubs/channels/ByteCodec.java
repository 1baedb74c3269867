// Stand-in for Flutter's string codec (the Flutter engine is not in this build): reads a message
// as UTF-8 text.
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ByteCodec {
    private ByteCodec() {
    }

    public static String read(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        // This always moves the buffer's position to its limit, unlike Flutter's string codec,
        // which leaves an array-backed buffer's position where it was and reads its backing array
        // in place.
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
