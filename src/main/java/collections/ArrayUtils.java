/*
 * Copies an array into a LinkedHashSet, which drops repeats and keeps first-seen order, so a, b, a
 * gives a, b.
 */
package collections;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** The distinct elements of an array, in order. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Set<String> toSet(String[] values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }
}
