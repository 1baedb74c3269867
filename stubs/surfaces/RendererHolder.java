// Stand-in for the Flutter embedding's surface view state (the Flutter engine is not in this
// build): the view that shows Flutter's frames, the renderer attached to it, and the listener that
// hears when Flutter's UI shows.
package surfaces;

import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class RendererHolder {
    public final View view;
    public final FlutterUiDisplayListener displayListener;
    public FlutterRenderer renderer;

    public RendererHolder(View view, FlutterUiDisplayListener displayListener) {
        this.view = view;
        this.displayListener = displayListener;
    }
}
