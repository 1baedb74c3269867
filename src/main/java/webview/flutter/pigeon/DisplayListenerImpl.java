package webview.flutter.pigeon;

import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManager.DisplayListener;

import java.util.ArrayList;

/**
 * Kind 0 forwards added, changed and removed events to an ArrayList of listeners. Any other kind
 * reacts only to changes of display 0, and listeners then holds an io.flutter.view.VsyncWaiter.
 */
public final class DisplayListenerImpl implements DisplayListener {

    public final int kind;

    public final Object listeners;

    public final DisplayManager displayManager;

    public DisplayListenerImpl(Object listeners, DisplayManager displayManager, int kind) {
        this.kind = kind;
        this.listeners = listeners;
        this.displayManager = displayManager;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
        handleDisplayAdded(displayId);
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        handleDisplayChanged(displayId);
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
        handleDisplayRemoved(displayId);
    }

    private final void handleDisplayAdded(int displayId) {
        switch(this.kind) {
            case 0:
                for (DisplayListener listener : (ArrayList<DisplayListener>) this.listeners) {
                    listener.onDisplayAdded(displayId);
                }
                break;
            // Only kind 0 forwards additions and removals; other kinds ignore them.
            default:
                break;
        }
    }

    private final void handleDisplayChanged(int displayId) {
        switch (this.kind) {
            case 0:
                // A change is forwarded only while getDisplay still returns the display. Changes
                // for ids it no longer reports are dropped.
                if (this.displayManager.getDisplay(displayId) != null) {
                    for (DisplayListener listener : (ArrayList<DisplayListener>) this.listeners) {
                        listener.onDisplayChanged(displayId);
                    }
                    return;
                } else {
                    return;
                }
            default:
                // 0 is the default display; changes to other ids are ignored.
                if (displayId == 0) {
                    float refreshRate = this.displayManager.getDisplay(0).getRefreshRate();
                    io.flutter.view.VsyncWaiter waiter = (io.flutter.view.VsyncWaiter) this.listeners;
                    // Stores 1e9 / refresh rate, truncated by the long cast. For example, 60 Hz
                    // stores 16666666.
                    waiter.refreshPeriodNanos = (long) (1.0E9d / ((double) refreshRate));
                    waiter.flutterJNI.setRefreshRateFPS((float) refreshRate);
                    return;
                }
                return;
        }
    }

    private final void handleDisplayRemoved(int displayId) {
        switch(this.kind) {
            case 0:
                for (DisplayListener listener : (ArrayList<DisplayListener>) this.listeners) {
                    listener.onDisplayRemoved(displayId);
                }
                break;
            default:
                break;
        }
    }
}
