/*
 * Holds the menus currently shown, in order, and a Handler on the main looper that opens submenus
 * on hover.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A cascading menu popup: the menus it shows, and the handler that opens submenus on hover. */
public class MenuDispatcher {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuEntry> showingMenus = new ArrayList<>();
}
