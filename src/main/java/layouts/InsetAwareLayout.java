/*
 * Keeps inset sizes in public fields that applyInsets copies into padding while keeping the
 * current top padding, so the fields must be set before the call.
 */
package layouts;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that keeps its content clear of the bottom, left and right insets. */
public class InsetAwareLayout extends FrameLayout {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    public InsetAwareLayout(Context context) {
        super(context);
    }

    public void applyInsets() {
        setPadding(insetLeft, getPaddingTop(), insetRight, insetBottom);
    }
}
