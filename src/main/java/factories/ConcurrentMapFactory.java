package factories;

import construct.TypeAdapterFactory;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Default instances for interface types: kind 21 a SortedSet (TreeSet), kind 22 a ConcurrentMap
 * (ConcurrentHashMap).
 */
public final class ConcurrentMapFactory implements TypeAdapterFactory {
    public final int kind;

    public ConcurrentMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        return kind == 21 ? new TreeSet() : new ConcurrentHashMap();
    }
}
