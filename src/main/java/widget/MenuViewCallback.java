/*
 * Both calls carry the menu and the item; how soon a scheduled open happens is left to the
 * implementer.
 */
package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Hears the pointer enter (schedule the submenu) and leave (cancel it) a menu's items. */
public interface MenuViewCallback {
    void scheduleSubMenuOpen(MenuBuilder menu, MenuItem item);

    void cancelPending(MenuBuilder menu, MenuItem item);
}
