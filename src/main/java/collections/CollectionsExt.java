/*
 * A static wrapper over Kotlin's firstOrNull for Java callers. A list whose first element is null
 * also returns null.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsExt {
    private CollectionsExt() {
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
