/*
 * Holds one EditText reference and has no behavior.
 */
package bridge;

import android.widget.EditText;

/** A helper bound to an EditText. */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
