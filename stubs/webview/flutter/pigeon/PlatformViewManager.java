// Stand-in for the web-view plugin's instance manager (the Flutter plugin is not in this build):
// the objects that the Dart side knows by identifier.
package webview.flutter.pigeon;

import java.util.HashMap;

public class PlatformViewManager {
    public final HashMap<Long, Object> instances = new HashMap<>();

    public Object getInstance(long identifier) {
        return instances.get(identifier);
    }
}
