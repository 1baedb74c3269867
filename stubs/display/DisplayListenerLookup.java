// Stand-in for the web-view plugin's display-listener lookup (the Flutter plugin is not in this
// build): the display listeners registered with a DisplayManager. The platform keeps that list out
// of an app's reach, so the lookup finds none and the plugin leaves the listeners as they are.
package display;

import android.hardware.display.DisplayManager;

import java.util.ArrayList;

public final class DisplayListenerLookup {
    private DisplayListenerLookup() {
    }

    public static ArrayList listenersOf(DisplayManager displayManager) {
        return new ArrayList();
    }
}
