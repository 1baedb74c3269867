/*
 * Both methods receive the MenuBuilder that raised them; only item selection returns a value, a
 * boolean.
 */
package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Hears a menu's item selections and its switches of the menu panel. */
public interface ActionMenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void toggleMenu(MenuBuilder menu);
}
