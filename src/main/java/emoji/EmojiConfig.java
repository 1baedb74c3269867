/*
 * Holds, in a final field, the MetadataRepoLoader that emoji metadata is loaded from.
 */
package emoji;

import androidx.emoji2.text.EmojiCompat;

/** An emoji configuration: the loader of its emoji metadata. */
public final class EmojiConfig {
    public final EmojiCompat.MetadataRepoLoader metadataLoader;

    public EmojiConfig(EmojiCompat.MetadataRepoLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
