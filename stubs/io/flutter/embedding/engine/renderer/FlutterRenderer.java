// Stand-in for Flutter's FlutterRenderer (the Flutter engine is not in this build): the renderer of
// Flutter's frames, with the listeners that hear when its UI shows.
package io.flutter.embedding.engine.renderer;

import java.util.HashSet;

public class FlutterRenderer {
    public final HashSet<FlutterUiDisplayListener> displayListeners = new HashSet<>();

    /**
     * Only stores it; Flutter notifies if already displaying.
     */
    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        displayListeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        displayListeners.remove(listener);
    }
}
