package e2;

import android.graphics.Bitmap;

/** Glide's bitmap pool: hands out bitmaps of a size and takes them back. */
public interface a {
    Bitmap e(int width, int height, Bitmap.Config config);

    Bitmap b(int width, int height, Bitmap.Config config);

    void f(Bitmap bitmap);

    void h(int level);

    void i();
}
