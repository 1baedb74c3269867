/*
 * Uses the AndroidX WindowInsetsCompat type and takes the insets before the view, the reverse of
 * the platform listener's parameter order.
 */
package insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Takes the window insets that reach a view, and returns the insets left for its children. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat insets, View view);
}
