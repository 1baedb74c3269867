/*
 * Wraps a MetadataRepoLoaderCallback so that the executor used for loading is stopped on either
 * outcome; both overrides forward to the listener first and shut the executor down second.
 */
package emoji;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the loading's outcome on to the listener, and then shuts the loading's executor down. */
public final class ExecutorLoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback listener;
    private final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(EmojiCompat.MetadataRepoLoaderCallback listener, ThreadPoolExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            listener.onLoaded(metadataRepo);
        } finally {
            // The shutdown sits in finally, so it runs even when the listener throws; shutdown
            // lets queued tasks finish but accepts no new ones.
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            listener.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
