/*
 * Installed on a view, it keeps screen readers from stopping on that view and leaves the rest of
 * its accessibility node as the platform builds it.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** The root view of a TV consent screen: screen readers pass over it to its texts and buttons. */
public final class RootViewAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int kind;

    public RootViewAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Calling super first fills the node's usual fields; only the focus flag is changed
        // afterwards.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setScreenReaderFocusable(false);
    }
}
