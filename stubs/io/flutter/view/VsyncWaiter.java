// Stand-in for the Flutter embedding's vsync waiter (the Flutter engine is not in this build): the
// frame period in nanoseconds and the engine that gets the refresh rate.
package io.flutter.view;

import io.flutter.embedding.engine.FlutterJNI;

public final class VsyncWaiter {
    public long refreshPeriodNanos;
    public FlutterJNI flutterJNI;
}
