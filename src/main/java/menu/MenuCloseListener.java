package menu;

/** Hears that a menu closes. */
public interface MenuCloseListener {
}
