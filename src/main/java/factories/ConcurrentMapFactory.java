/*
 * This is Gson's ObjectConstructor hook: Gson calls construct() whenever it needs a new, empty
 * collection to fill while deserializing.
 */
package factories;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Default instances for interface types: kind 21 a SortedSet (TreeSet), kind 22 a ConcurrentMap
 * (ConcurrentHashMap).
 */
public final class ConcurrentMapFactory implements ObjectConstructor {
    public final int kind;

    public ConcurrentMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Any kind other than 21 gets a ConcurrentHashMap, not only 22, and every call returns a
        // new instance.
        return kind == 21 ? new TreeSet() : new ConcurrentHashMap();
    }
}
