// Stand-in for the Flutter embedding's vsync waiter (the Flutter engine is not in this build; the
// code names it r_2): the frame period in nanoseconds and the engine that gets the refresh rate.
package io.flutter.view;

import io.flutter.embedding.engine.FlutterJNI;

public final class r_2 {
    public long a;
    public FlutterJNI b;
}
