// Stand-in for Flutter's FlutterJNI (the Flutter engine is not in this build): the engine's side of
// the display, here only the refresh rate it is told.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public float refreshRateFPS;

    public void setRefreshRateFPS(float refreshRateFPS) {
        this.refreshRateFPS = refreshRateFPS;
    }
}
