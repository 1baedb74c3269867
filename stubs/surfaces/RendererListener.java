// Stand-in for the Flutter embedding's render surface (the Flutter engine is not in this build):
// a surface that Flutter renders to, attached to a renderer, resumed and released.
package surfaces;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public interface RendererListener {
    void attachRenderer(FlutterRenderer renderer);

    void onResume();

    void release();
}
