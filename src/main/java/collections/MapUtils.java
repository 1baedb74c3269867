/*
 * Writes two boxed ints in order, so when both keys are equal the second value wins.
 */
package collections;

import java.util.HashMap;

/** Puts two int values in a map at once. */
public final class MapUtils {
    private MapUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void putPair(int first, HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
