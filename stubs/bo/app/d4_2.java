// Stand-in for the Braze SDK's internal class bo.app.d4 (the SDK is not in this build).
package bo.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class d4_2 {
    public static void a(Bitmap bitmap, ImageView imageView) {
    }
}
