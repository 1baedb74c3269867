/*
 * isConsumed asks the wrapped platform WindowInsets each time; nothing is cached.
 */
package insets;

import android.view.WindowInsets;

/** The platform window insets behind a WindowInsetsData. */
public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
