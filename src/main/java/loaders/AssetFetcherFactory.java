/*
 * Declares building a DataFetcher for one path read through an AssetManager.
 */
package loaders;

import android.content.res.AssetManager;

import fetchers.DataFetcher;

/** Builds the fetcher for one asset path. */
public interface AssetFetcherFactory {
    DataFetcher buildAssetFetcher(AssetManager assetManager, String path);
}
