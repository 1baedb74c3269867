/*
 * Adapts a plain View to Flutter's PlatformView: getView returns the wrapped view, and dispose is
 * empty, so disposing releases nothing.
 */
package webview.flutter.pigeon;

import android.view.View;

import io.flutter.plugin.platform.PlatformView;

public final class ViewHolderPlatformView implements PlatformView {

    public final View view;

    public ViewHolderPlatformView(View view) {
        this.view = view;
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public final void dispose() {
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public final View getView() {
        return this.view;
    }
}
