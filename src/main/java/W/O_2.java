package W;

import java.util.WeakHashMap;

/** View helpers of compiled androidx code: the per-view property map that they share. */
public final class O_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
