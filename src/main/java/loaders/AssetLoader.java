/*
 * Keeps an AssetManager, a kind number and an AssetFetcherFactory, whose buildAssetFetcher takes
 * an AssetManager and a path and returns a DataFetcher.
 */
package loaders;

import android.content.res.AssetManager;

/** Loads models that name app assets, through fetchers from its factory. */
public class AssetLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final int kind;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }
}
