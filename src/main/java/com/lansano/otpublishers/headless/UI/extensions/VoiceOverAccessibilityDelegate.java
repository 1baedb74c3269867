/*
 * Overrides the content description that screen readers announce for a view with fixed text,
 * keeping the integer kind passed in beside it.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Gives a link of a consent screen its voice-over text for screen readers (kind 1: a link). */
public final class VoiceOverAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final String voiceOverText;
    public final int kind;

    public VoiceOverAccessibilityDelegate(String voiceOverText, int kind) {
        this.voiceOverText = voiceOverText;
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Runs after the superclass has filled the node, so it replaces any description the view
        // set itself; null or empty text keeps that description.
        if (voiceOverText != null && voiceOverText.length() != 0) {
            info.setContentDescription(voiceOverText);
        }
    }
}
