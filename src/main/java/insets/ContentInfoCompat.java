package insets;

import java.util.WeakHashMap;

public final class ContentInfoCompat {
    /** Per-view state, kept without holding the views. */
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ContentInfoCompat() {
    }
}
