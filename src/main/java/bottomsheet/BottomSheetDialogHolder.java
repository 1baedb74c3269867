/*
 * A Dialog subclass that only carries references: the sheet container, its BottomSheetBehavior and
 * the InsetsApplier that pads the sheet. Callers assign these fields after construction.
 */
package bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A dialog that shows a bottom sheet: its container, its behavior and its edge-to-edge callback. */
public class BottomSheetDialogHolder extends Dialog {
    public FrameLayout container;
    public BottomSheetBehavior behavior;
    public InsetsApplier edgeToEdgeCallback;

    public BottomSheetDialogHolder(Context context) {
        super(context);
    }
}
