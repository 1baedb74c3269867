package bridge;

import android.widget.EditText;

/** A helper bound to an EditText. */
public final class SdkListFragment {
    public final EditText editText;

    public SdkListFragment(EditText editText) {
        this.editText = editText;
    }
}
