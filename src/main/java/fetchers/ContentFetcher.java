/*
 * Holds the resolver, the content URI it reads and a kind, all final and set once by the
 * constructor.
 */
package fetchers;

import android.content.ContentResolver;
import android.net.Uri;

/** Fetches the data behind a content URI. */
public class ContentFetcher implements DataFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public ContentFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }
}
