/*
 * Static helpers only; the private constructor prevents instances.
 */
package extras;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A new list of the elements, in iteration order.
     */
    public static List toList(Iterable iterable) {
        // Raw types, so any element type is accepted. An empty iterable gives an empty list, and a
        // null one throws NullPointerException at the for loop.
        List list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
