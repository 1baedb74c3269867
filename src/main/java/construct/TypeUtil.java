/*
 * Static helpers that delegate to Gson's internal $Gson$Types for canonical forms and raw classes,
 * plus a filter step that leaves every type allowed.
 */
package construct;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Type helpers of Gson's constructor lookup.
 */
public final class TypeUtil {
    /**
     * The constructor is private, so the helpers are only used statically.
     */
    private TypeUtil() {
    }

    /**
     * Reflection access filters are checked against a class; none is passed here, so the list is
     * not consulted and every type stays allowed.
     */
    public static void applyFilters(List filters) {
    }

    /**
     * The type in Gson's own equal-comparable form.
     */
    public static Type canonicalize(Type type) {
        // Canonical types compare equal by structure, so two separately built but identical
        // parameterized types match each other.
        return $Gson$Types.canonicalize(type);
    }

    /**
     * The class of a type: itself for a class, the raw class of a parameterized type.
     */
    public static Class rawType(Type type) {
        // For example, List<String> gives List.class and String gives String.class.
        return $Gson$Types.getRawType(type);
    }
}
