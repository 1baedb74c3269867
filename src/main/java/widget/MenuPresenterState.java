/*
 * Two public mutable fields and no constructor, so both stay null until a caller assigns them.
 */
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** A presenter of a menu: the root menu it presents and the callback it reports to. */
public class MenuPresenterState {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
}
