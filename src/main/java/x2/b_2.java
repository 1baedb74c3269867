package x2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Glide's byte buffer helpers. */
public final class b_2 {
    private b_2() {
    }

    /** Writes the remaining bytes of the buffer to the file. */
    public static void b(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer);
        }
    }
}
