/*
 * Pairs an AssetManager with a DelegatingHandler stored under the name flutterLoader; it holds
 * both and has no behaviour of its own.
 */
package webview.flutter.pigeon;

import android.content.res.AssetManager;

import app.cache.DelegatingHandler;

public final class FlutterAssetsHolder {

    public final AssetManager assetManager;

    public final DelegatingHandler flutterLoader;

    public FlutterAssetsHolder(AssetManager assetManager, DelegatingHandler delegatingHandler) {
        this.assetManager = assetManager;
        this.flutterLoader = delegatingHandler;
    }
}
