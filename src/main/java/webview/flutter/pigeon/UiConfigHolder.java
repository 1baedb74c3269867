/*
 * Pairs a kind number with an optional Android Context, which the one-argument constructor leaves
 * null; uiConfig reads neither field and always returns null, so no configured look ever comes
 * from it.
 */
package webview.flutter.pigeon;

import android.content.Context;

/**
 * Kind 16 (with a context) holds the UI configuration that the app gives a consent screen; kind 23
 * is the model cache of a loader of web addresses.
 */
public final class UiConfigHolder {
    public final int kind;
    public final Context context;

    public UiConfigHolder(int kind) {
        this(kind, null);
    }

    public UiConfigHolder(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    /** The screen's look as the app configures it; this app configures none, so the data's look applies. */
    public Object uiConfig() {
        return null;
    }
}
