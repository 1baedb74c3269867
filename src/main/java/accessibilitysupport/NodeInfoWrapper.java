/*
 * Wraps an AccessibilityNodeInfo so delegates can mark a view as checkable, set its checked state
 * and set the class name a screen reader announces. Each setter writes straight through to the
 * node.
 */
package accessibilitysupport;

import android.view.accessibility.AccessibilityNodeInfo;

/** A view's accessibility node, as the consent screens' delegates fill it. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setCheckable(boolean checkable) {
        info.setCheckable(checkable);
    }

    public void setChecked(boolean checked) {
        info.setChecked(checked);
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }
}
