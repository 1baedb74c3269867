/*
 * Creates Flutter platform views by looking up instances that already exist, not by building new
 * ones. The creation argument, decoded with StandardMessageCodec, must be an Integer identifier
 * for the PlatformViewManager.
 */
package webview.flutter.pigeon;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import io.flutter.plugin.common.StandardMessageCodec;

public final class PlatformViewFactoryImpl extends PlatformViewFactory {
    public final PlatformViewManager platformViewManager;

    public PlatformViewFactoryImpl(PlatformViewManager pv) {
        super(StandardMessageCodec.INSTANCE);
        this.platformViewManager = pv;
    }

    @Override
    public final PlatformView create(Context context, int i2, Object obj) {
        Integer num = (Integer) obj;
        // A missing argument means there is no identifier to look up, so creation fails at once.
        if (num == null) {
            throw new IllegalStateException("An identifier is required to retrieve a View instance.".toString());
        }
        // Widened to long to match the identifier type that getInstance takes.
        long intValue = (long) num.intValue();
        Object instance = this.platformViewManager.getInstance(intValue);
        // An instance that is already a PlatformView is returned as it is, and a plain View is
        // wrapped; anything else, including null, throws and reports both the argument and the
        // instance found.
        if (instance instanceof PlatformView) {
            return (PlatformView) instance;
        }
        if (instance instanceof View) {
            return new ViewHolderPlatformView((View) instance);
        }
        throw new IllegalStateException(("Unable to find a PlatformView or View instance: " + obj + ", " + instance).toString());
    }
}
