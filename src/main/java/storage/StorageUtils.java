/*
 * Reads a property's value from its Lazy, which computes the value on first access and returns it
 * after that.
 */
package storage;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class StorageUtils {
    private StorageUtils() {
    }

    /** The value of a lazily computed property. */
    public static Object getValue(Lazy value, KProperty property) {
        return value.getValue();
    }
}
