package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/** Window settings that the consent dialogs take over from their activity. */
public final class ReflectiveFactory {
    private ReflectiveFactory() {
    }

    /** Whether the activity is there and alive; the tag names the caller in the log. */
    public static boolean isEnabled(Activity activity, String tag) {
        return activity != null && !activity.isFinishing();
    }

    /** Gives the dialog's window the activity's secure flag, so a dialog shows no more than its host. */
    public static void applyWindowFlags(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
