/*
 * One ObjectConstructor serves two ordered defaults, and kind chooses between them.
 */
package creators;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;
import java.util.TreeMap;

/**
 * Default instances for ordered interface types: kind 21 a Set (LinkedHashSet, insertion order),
 * kind 22 a SortedMap (TreeMap).
 */
public final class OrderedFactory implements ObjectConstructor {
    public final int kind;

    public OrderedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Any kind other than 21 gives a TreeMap, so an unexpected kind yields a map rather than
        // an error; each call builds a new empty instance.
        return kind == 21 ? new LinkedHashSet() : new TreeMap();
    }
}
