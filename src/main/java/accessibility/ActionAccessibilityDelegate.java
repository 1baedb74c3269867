/*
 * Lets a screen reader's click run a given action once the delegate is set on a view; only the
 * click action is intercepted.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.functions.Function0;

/** Runs a control's action when a screen reader clicks it. */
public final class ActionAccessibilityDelegate extends View.AccessibilityDelegate {
    public final Function0<?> action;

    public ActionAccessibilityDelegate(Function0<?> action) {
        this.action = action;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // A handled click returns true without calling super, so the view's default handling does
        // not run for it. Every other action goes to the default handling.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            this.action.invoke();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
