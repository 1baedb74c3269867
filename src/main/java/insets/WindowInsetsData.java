/*
 * Each getter reads the platform WindowInsets held in impl directly, so nothing is cached; the
 * values are pixel sizes taken from the insets given at construction.
 */
package insets;

/** Window insets: the system window inset of each side. */
public class WindowInsetsData {
    public final InsetsImpl impl;

    public WindowInsetsData(InsetsImpl impl) {
        this.impl = impl;
    }

    public int topInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int bottomInset() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public int leftInset() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int rightInset() {
        return impl.insets.getSystemWindowInsetRight();
    }
}
