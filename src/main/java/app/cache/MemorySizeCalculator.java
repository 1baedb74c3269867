/*
 * Sets up the inputs for sizing memory caches: the context, the ActivityManager, a
 * DelegatingHandler of kind 0 that wraps the display metrics, and a scale factor.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public static final int DEFAULT_SCALE;

    public final Context context;
    public final ActivityManager activityManager;
    public final DelegatingHandler displayMetrics;
    public float scale = DEFAULT_SCALE;

    static {
        int n;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            n = 4;
        } else {
            n = 1;
        }
        DEFAULT_SCALE = n;
    }

    public MemorySizeCalculator(Context context) {
        final Context context2 = context;
        this.context = context2;
        this.activityManager = (ActivityManager) context2.getSystemService("activity");
        this.displayMetrics = new DelegatingHandler(0, context2.getResources().getDisplayMetrics());
        // Low-RAM devices on O or later get a scale of 0 in place of the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            this.scale = 0f;
        }
    }

}
