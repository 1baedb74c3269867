/*
 * Registered as a BottomSheetCallback, it recomputes the sheet's top padding on every state change
 * and every slide step. It uses the status-bar insets it was built with.
 */
package bottomsheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps an edge-to-edge bottom sheet clear of the status bar: while the sheet reaches under the
 * status bar, its top is padded by the status bar's height.
 */
public final class InsetsApplier extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Fixed at construction, so later inset changes are not seen.
     */
    public final WindowInsetsCompat insets;
    public final View container;
    public Window window;

    public InsetsApplier(WindowInsetsCompat insets, View container) {
        this.insets = insets;
        this.container = container;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    private void apply(View sheet) {
        int statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // The padding is the part of the status bar that the sheet's top overlaps: a status bar of
        // 60 with the sheet top at 20 gives 40, and a top at 60 or lower gives 0.
        int top = sheet.getTop() < statusBar ? statusBar - sheet.getTop() : 0;
        // Only the top padding changes; the other sides keep their values.
        sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        apply(sheet);
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
        apply(sheet);
    }
}
