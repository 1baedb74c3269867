/*
 * When run, switches submenus for a hovered item: it closes the menu held in next, if there is
 * one, then performs the item's action on menu so that its submenu opens.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Opens the submenu of a hovered item: the menu shown after the hovered one closes first, then the
 * item's submenu opens if the item is enabled and has one.
 */
public final class DelayedMenuTask implements Runnable {
    public final Object owner;
    public final MenuEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;

    public DelayedMenuTask(Object owner, MenuEntry next, MenuItem item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            // Passing false asks MenuBuilder not to close all menus, so only this menu closes and
            // its parents stay open.
            next.menu.close(false);
        }
        // Disabled items and items without a submenu are skipped, so hovering never triggers a
        // plain item.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 0);
        }
    }
}
