/*
 * Takes the incoming WindowInsetsData and the view, and returns the insets to pass on.
 */
package insets;

import android.view.View;

/** Told of the window insets that reach a view. */
public interface InsetsListener {
    WindowInsetsData onApplyInsets(WindowInsetsData insets, View view);
}
