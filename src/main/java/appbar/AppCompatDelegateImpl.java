/*
 * Guards against re-entry: the flag is set around menu.close(), so a close that calls back into
 * checkCloseActionMenu returns at once instead of closing again.
 */
package appbar;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** An activity's app-compat delegate: its window, and the action menu it closes. */
public class AppCompatDelegateImpl {
    public Window window;
    public boolean closingActionMenu;

    /** Closes the action menu's panel once, even when closing reports back here. */
    public void checkCloseActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        menu.close();
        // Cleared after close returns so that later calls close again.
        closingActionMenu = false;
    }
}
