// Stand-in for Flutter's FlutterUiDisplayListener (the Flutter engine is not in this build): hears
// when Flutter's UI starts and stops showing.
package io.flutter.embedding.engine.renderer;

/**
 * Declares no callbacks here, unlike Flutter's onFlutterUiDisplayed and
 * onFlutterUiNoLongerDisplayed.
 */
public interface FlutterUiDisplayListener {
}
