/*
 * When run, asks for input focus on the view and then gives it accessibility focus. The run does
 * both steps in that order each time, and kind is stored alongside the view.
 */
package tasks;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Moves focus, and a screen reader's focus, to a view once the screen has settled; kind names the caller. */
public final class ViewActionRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewActionRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestFocus();
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }
}
