/*
 * Declares building a DataFetcher for a single Uri.
 */
package loaders;

import android.net.Uri;

import fetchers.DataFetcher;

/** Builds the fetcher for one content URI. */
public interface UriFetcherFactory {
    DataFetcher buildUriFetcher(Uri uri);
}
