// Stand-in for Flutter's FlutterEngine (the Flutter engine is not in this build): it holds the
// DartExecutor through which the channels reach the Dart side.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Built without a Context, unlike Flutter's.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
