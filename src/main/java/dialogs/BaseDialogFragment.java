package dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The base of the consent dialogs: a bottom sheet that closes when its positive action is taken. */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    public void onPositiveClick() {
        dismiss();
    }
}
