/*
 * One method turns a content URI into a DataFetcher; reading the data is left to that fetcher.
 */
package content;

import android.net.Uri;

import fetchers.DataFetcher;

/** Opens the fetcher of a content URI's data. */
public interface ContentSource {
    DataFetcher openFetcher(Uri uri);
}
