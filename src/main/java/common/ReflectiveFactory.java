package common;

import construct.TypeAdapterFactory;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

/**
 * Default instances for interface types: kind 22 a Queue (ArrayDeque), kind 23 a Map whose keys
 * are not strings (LinkedHashMap).
 */
public final class ReflectiveFactory implements TypeAdapterFactory {
    public final int kind;

    public ReflectiveFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        return kind == 22 ? new ArrayDeque() : new LinkedHashMap();
    }
}
