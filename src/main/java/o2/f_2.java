package o2;

import java.nio.ByteBuffer;

/** Glide's GIF frame loader; a_2 is its decoder, whose d holds the GIF data. */
public class f_2 {
    public final Decoder a_2 = new Decoder();

    /** The decoder of a GIF. */
    public static final class Decoder {
        public ByteBuffer d;
    }
}
