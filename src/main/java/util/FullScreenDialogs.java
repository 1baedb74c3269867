/*
 * Tests whether a host activity's window has FLAG_FULLSCREEN and logs the finding under the
 * caller's key. applyWindowFlags sets that same flag on a bottom-sheet dialog's window. Nothing
 * ties the test to the action, so the caller decides the order of the two calls.
 */
package util;

import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/** Lets a consent dialog take the window look of a host activity that runs full screen. */
public final class FullScreenDialogs {
    private FullScreenDialogs() {
    }

    /** Whether the activity runs full screen, so that the dialog named by the key must too. */
    public static boolean isFullScreen(FragmentActivity activity, String key) {
        if (activity == null) {
            return false;
        }
        // The flag is tested as a bitmask, so the other window flags in the same int do not change
        // the answer.
        boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        OTLogger.b(3, "OneTrust", key + ": host activity full screen = " + fullScreen);
        return fullScreen;
    }

    /** Gives the dialog's window the activity's full-screen flag. */
    public static void applyWindowFlags(FragmentActivity activity, BottomSheetDialog dialog) {
        // The dialog's window can be null, and then the method returns without setting anything.
        Window window = dialog.getWindow();
        if (window != null) {
            // Value and mask are the same single flag, so only FLAG_FULLSCREEN is turned on and
            // every other window flag stays as it was.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
