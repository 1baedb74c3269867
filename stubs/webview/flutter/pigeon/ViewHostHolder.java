// Stand-in for the web-view plugin's platform WebView (the Flutter plugin is not in this build): a
// WebView that Flutter shows as a platform view, with the API through which it reports to the Dart
// side.
package webview.flutter.pigeon;

import android.view.View;
import android.webkit.WebView;

import io.flutter.plugin.platform.PlatformView;

public class ViewHostHolder extends WebView implements PlatformView {
    public final DisplayManagerHost api;

    public ViewHostHolder(DisplayManagerHost api) {
        super(api.pigeonRegistrar.context);
        this.api = api;
    }

    @Override
    public View getView() {
        return this;
    }

    // The plugin's instance manager owns the WebView, so disposing the platform view keeps it.
    @Override
    public void dispose() {
    }
}
