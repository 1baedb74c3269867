/*
 * Sends one accessibility event carrying a fixed text through a given AccessibilityManager, as a
 * Runnable whose work happens only when the caller runs it. The text, manager and mode are stored
 * unchanged at construction. The mode then picks how the event is built on each run.
 */
package com.lansano.otpublishers.headless.accessibility;

import checks.ArgumentChecks;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTextAnnouncer implements Runnable {
    /**
     * Zero builds the event with the no-argument obtain() and sets its type afterwards. Any other
     * value uses the typed obtain and also copies the text into the content description.
     */
    public final int mode;
    public final String text;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityTextAnnouncer(String text, AccessibilityManager accessibilityManager, int mode) {
        this.mode = mode;
        this.text = text;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final void run() {
        // Every branch makes a fresh event, adds the text to its text list and sends it. Mode 1
        // and every other non-zero mode run identical steps, so only zero behaves differently.
        switch (this.mode) {
            case 0: {
                String message = this.text;
                ArgumentChecks.checkNotNull("$text", message);
                AccessibilityEvent event = AccessibilityEvent.obtain();
                event.setEventType(16384);
                event.getText().add(message);
                accessibilityManager.sendAccessibilityEvent(event);
                return;
            }
            case 1: {
                String message = this.text;
                ArgumentChecks.checkNotNull("$text", message);
                AccessibilityEvent event = AccessibilityEvent.obtain(16384);
                event.getText().add(message);
                event.setContentDescription(message);
                accessibilityManager.sendAccessibilityEvent(event);
                return;
            }
            default: {
                String message = this.text;
                ArgumentChecks.checkNotNull("$text", message);
                AccessibilityEvent event = AccessibilityEvent.obtain(16384);
                event.getText().add(message);
                event.setContentDescription(message);
                accessibilityManager.sendAccessibilityEvent(event);
                return;
            }
        }
    }
}
