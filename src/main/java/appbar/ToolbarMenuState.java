/*
 * A plain holder with no behavior; the Toolbar sits one level down, reached as
 * decorToolbar.toolbar.
 */
package appbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** A toolbar action bar: the toolbar it decorates and the window callback it reports menus to. */
public class ToolbarMenuState {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;

    public static class DecorToolbar {
        public Toolbar toolbar;
    }
}
