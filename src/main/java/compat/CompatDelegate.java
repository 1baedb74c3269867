/*
 * Plain mutable fields that the action mode's callback wrapper reads and clears when the mode
 * ends. endFadeAnimation cancels the running fade but leaves fadeAnimation set. A null
 * fadeAnimation means no fade is running, so the call then does nothing.
 */
package compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The part of appcompat's activity delegate that an action mode's callback wrapper tears down:
 * the mode, the view and popup that show it, their fade animation, and the host that is told when
 * the mode ends (an {@code AppCompatCallback}).
 */
public class CompatDelegate {
    public Window window;

    public ViewGroup subDecor;

    public Object host;

    public ActionMode actionMode;

    public View contextView;

    public PopupWindow modePopup;

    public Runnable showPopupTask;

    public ViewPropertyAnimatorCompat fadeAnimation;

    /**
     * Ends the running fade of the context view, if any.
     */
    public void endFadeAnimation() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
    }
}
