/*
 * Implements DisplayListener with behaviour picked by kind. In kind 0, each callback is passed on
 * to every listener in the list, so one registered listener can stand in for several. In other
 * kinds, only a change of the default display does anything: the refresh period is recomputed from
 * that display's refresh rate and the rate is pushed through the waiter's JNI. The three public
 * callbacks only delegate to private handlers that switch on kind.
 */
package webview.flutter.pigeon;

import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManager.DisplayListener;
import android.view.Display;

import java.util.ArrayList;

/**
 * Kind 0 forwards added, changed and removed events to an ArrayList of listeners. Any other kind
 * reacts only to changes of the default display, and listeners then holds an
 * io.flutter.view.VsyncWaiter.
 */
public final class DisplayListenerImpl implements DisplayListener {

    public final int kind;

    /**
     * Typed Object so that one field can hold either the list or the waiter; each handler casts it
     * to the type its kind expects, so a wrong pairing of kind and object fails with
     * ClassCastException.
     */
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
            default:
                break;
        }
    }

    private final void handleDisplayChanged(int displayId) {
        switch (this.kind) {
            case 0:
                // A changed event is forwarded only while the manager still returns a Display for
                // that id; otherwise it is dropped without notifying anyone.
                if (this.displayManager.getDisplay(displayId) != null) {
                    for (DisplayListener listener : (ArrayList<DisplayListener>) this.listeners) {
                        listener.onDisplayChanged(displayId);
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Changes to displays other than the default one are ignored.
                if (displayId == Display.DEFAULT_DISPLAY) {
                    // Always reads the default display, since the check above lets only its id
                    // through.
                    float refreshRate = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
                    io.flutter.view.VsyncWaiter waiter = (io.flutter.view.VsyncWaiter) this.listeners;
                    // The period in nanoseconds is one second divided by the rate, truncated by
                    // the long cast; for example, 60 Hz gives 1e9 / 60 = 16,666,666 ns.
                    waiter.refreshPeriodNanos = (long) (1.0E9d / refreshRate);
                    waiter.flutterJNI.setRefreshRateFPS(refreshRate);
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
