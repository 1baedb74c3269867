/*
 * One static WeakHashMap keyed by view. An entry goes away once its view is no longer strongly
 * reachable.
 */
package viewsupport;

import java.util.WeakHashMap;

/** The per-view property map that compiled androidx view helpers share. */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
