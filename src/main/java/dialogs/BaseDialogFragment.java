/*
 * Base bottom-sheet dialog for the consent screens. onCreateDialog makes the sheet open fully
 * expanded, and onStart then stretches the sheet view to full height once the dialog's views
 * exist. Subclasses may call dockAtEnd to turn the window into a full-height side panel, and
 * onPositiveClick is the shared close path.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The base of the consent dialogs: a bottom sheet that closes when its positive action is taken. */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    /**
     * The base behaviour only dismisses the sheet.
     */
    public void onPositiveClick() {
        dismiss();
    }

    /** The consent dialogs open whole: the sheet starts expanded and goes away rather than collapsing. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Without skipCollapsed, dragging down would stop at the peek height instead of hiding the
        // sheet.
        dialog.getBehavior().setSkipCollapsed(true);
        return dialog;
    }

    /** The sheet fills the dialog's window from top to bottom, whatever its content's height. */
    @Override
    public void onStart() {
        // super.onStart shows the dialog first, so the sheet view can be found below.
        super.onStart();
        Dialog dialog = getDialog();
        // design_bottom_sheet is the Material library's id of the sheet container; if the dialog
        // or the view is missing, the layout is left untouched.
        View sheet = dialog == null ? null : dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            sheet.setLayoutParams(params);
        }
    }

    /** Docks the dialog's window at the end of the screen, full height, sliding in from the right. */
    protected void dockAtEnd() {
        // This does nothing before the dialog exists or when the dialog has no window.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.END;
            // The width comes from a dimension resource, converted to pixels, while the height
            // still fills the screen.
            layoutParams.width = getResources().getDimensionPixelSize(se.sfbio.mobile.android.R.dimen.ot_detail_dialog_width);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(se.sfbio.mobile.android.R.style.OTRightDialogAnimation);
        }
    }
}
