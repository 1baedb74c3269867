/*
 * Declares getting bitmaps of a given size and config, giving them back with put, and trimming or
 * clearing memory.
 */
package pools;

import android.graphics.Bitmap;

/** Glide's bitmap pool: hands out bitmaps of a size and takes them back. */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
