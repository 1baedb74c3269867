/*
 * Wraps the MenuBuilder of one shown menu, fixed at construction.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu that a cascading popup shows. */
public final class MenuEntry {
    public final MenuBuilder menu;

    public MenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
