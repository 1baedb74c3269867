// Stand-in for Flutter's PlatformView (the Flutter engine is not in this build): an Android view
// that Flutter shows inside its own view tree.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
