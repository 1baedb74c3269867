/*
 * Each loader creates its own Decoder, whose rawData buffer stays null until assigned.
 */
package gif;

import java.nio.ByteBuffer;

/** Glide's GIF frame loader; its decoder holds the GIF data. */
public class GifFrameLoader {
    public final Decoder gifDecoder = new Decoder();

    /** The decoder of a GIF. */
    public static final class Decoder {
        public ByteBuffer rawData;
    }
}
