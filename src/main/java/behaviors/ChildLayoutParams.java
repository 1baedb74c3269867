package behaviors;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Layout params of a coordinator child, with the behavior that handles it. */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
