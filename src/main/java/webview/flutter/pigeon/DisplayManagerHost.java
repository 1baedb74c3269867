/*
 * Holds the Pigeon registrar and, when a view holder is created, takes over the display listeners
 * registered during that creation. registerDisplayListener takes a snapshot of the
 * DisplayManager's listeners, builds a ViewHostHolder, and takes a second snapshot. Every listener
 * that appears only in the second snapshot is unregistered, and one kind-0 DisplayListenerImpl
 * that forwards to all of them is registered in their place.
 */
package webview.flutter.pigeon;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManager.DisplayListener;

import kotlin.jvm.internal.Intrinsics;
import display.DisplayListenerLookup;
import registrar.PigeonRegistrar;

import java.util.ArrayList;
import java.util.Iterator;

public final class DisplayManagerHost {

    public final PigeonRegistrar pigeonRegistrar;

    /**
     * Every case of kind runs the same null check and assignment, so kind has no effect on the
     * result; a null registrar throws from the Kotlin intrinsic instead of being stored.
     */
    public DisplayManagerHost(PigeonRegistrar pigeonRegistrar, int kind) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            case 2:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            case 3:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            case 4:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
        }
    }

    public ViewHostHolder registerDisplayListener() {
        // The "display" service name yields the DisplayManager; the registrar's context field is
        // cast to Context to call it.
        DisplayManager displayManager =
                (DisplayManager)
                        ((Context) this.pigeonRegistrar.context).getSystemService("display");
        // This snapshot must be taken before the ViewHostHolder is built, so that the difference
        // below holds only the listeners added by that construction.
        ArrayList initialDisplays = DisplayListenerLookup.listenersOf(displayManager);
        ViewHostHolder displayListenerProxy = new ViewHostHolder(this);
        ArrayList currentDisplays = DisplayListenerLookup.listenersOf(displayManager);
        // Display listeners added while the view was created get wrapped by a forwarding listener.
        currentDisplays.removeAll(initialDisplays);
        // If construction added no listener, nothing is unregistered or registered and the holder
        // is returned as it is.
        if (!currentDisplays.isEmpty()) {
            Iterator iterator = currentDisplays.iterator();
            while (iterator.hasNext()) {
                DisplayListener listener = (DisplayListener)iterator.next();
                // Each new listener is unregistered so that it is reached only through the
                // forwarding wrapper and not called twice.
                displayManager.unregisterDisplayListener(listener);
            }
            // One forwarding listener for the whole list. With a null handler, it is called on the
            // looper of the calling thread.
            displayManager.registerDisplayListener(
                    new DisplayListenerImpl(currentDisplays, displayManager, 0),
                    null);
        }
        // Returned whether or not any listener was wrapped.
        return displayListenerProxy;
    }
}
