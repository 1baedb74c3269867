/*
 * Declares the four callbacks of an action mode's life. Creation and preparation get the mode's
 * MenuBuilder, and item clicks get the clicked MenuItem.
 */
package actionmode;

import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;

/** Hears an action mode: its creation and preparation with its menu, its item clicks, its end. */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode mode, MenuBuilder menu);

    boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onActionModeFinished(ActionMode mode);
}
