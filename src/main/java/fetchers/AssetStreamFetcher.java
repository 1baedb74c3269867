/*
 * Holds the asset manager, the path inside the app's assets and a kind, all final. DataFetcher
 * declares no methods, so these fields are all the fetcher carries.
 */
package fetchers;

import android.content.res.AssetManager;

/** Fetches an app asset as a stream. */
public class AssetStreamFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetStreamFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
