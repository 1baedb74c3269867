/*
 * A null activity returns false before isFinishing is called, so no NullPointerException can
 * arise.
 */
package config;

import android.app.Activity;

/** Whether a consent screen may fill its views: its activity is there and not finishing. */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    /** The tag names the screen asking. */
    public static boolean isActive(Activity activity, String tag) {
        return activity != null && !activity.isFinishing();
    }
}
