/*
 * Writes a buffer into a file through the stream's channel. The stream is closed even when the
 * write throws.
 */
package utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Glide's byte buffer helpers. */
public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    /** Writes the remaining bytes of the buffer to the file. */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The write advances the buffer's position. FileOutputStream opens without append, so
            // any earlier file content is replaced.
            out.getChannel().write(buffer);
        }
    }
}
