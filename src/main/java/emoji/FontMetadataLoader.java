/*
 * A MetadataRepoLoader whose load reports failure at once through the callback, without touching
 * the executor or the lock.
 */
package emoji;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;

/**
 * Loads the emoji metadata from a downloadable font, on the executor set under the lock. The
 * served emoji2 keeps its font loading to itself, so this loader has no font to load and says so.
 */
public final class FontMetadataLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        // The failure is reported on the caller's thread, so the callback runs before load
        // returns.
        callback.onFailed(new IllegalStateException("No emoji font to load"));
    }
}
