/*
 * Routes the platform's node-info callback through initializeNodeInfo, with the node wrapped in
 * NodeInfoWrapper. The base version hands the unwrapped info to a separate default delegate, so
 * subclasses that call super keep the platform's standard filling.
 */
package viewsupport;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibilitysupport.NodeInfoWrapper;

/**
 * An accessibility delegate whose subclasses fill a view's node through initializeNodeInfo; the
 * platform's default delegate (platformDelegate) fills it first where they ask it to.
 */
public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * This is a separate default instance, not this object. Calling it therefore cannot come back
     * into the override below and recurse.
     */
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        initializeNodeInfo(host, new NodeInfoWrapper(info));
    }

    public void initializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
    }
}
