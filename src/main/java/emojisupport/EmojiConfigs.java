/*
 * Uses the platform's default config lookup only as a test for a font provider, then builds its
 * own EmojiConfig.
 */
package emojisupport;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import emoji.EmojiConfig;
import emoji.FontMetadataLoader;

/** The default emoji configuration. */
public final class EmojiConfigs {
    private EmojiConfigs() {
    }

    /** The configuration of the device's emoji font provider; null when the device has none. */
    public static EmojiConfig create(Context context) {
        // The default config itself is dropped; a device without a provider gets null here.
        return DefaultEmojiCompatConfig.create(context) == null ? null : new EmojiConfig(new FontMetadataLoader());
    }
}
