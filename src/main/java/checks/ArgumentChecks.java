/*
 * Static adapters over kotlin.jvm.internal.Intrinsics. Most take the name first and pass the value
 * first to Intrinsics. Several methods are aliases for the same check and give the same result.
 * Each returns normally for a non-null value and lets the Intrinsics exception propagate for null.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Not-null checks of compiled Kotlin code, name first; they hand on to Kotlin's Intrinsics. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(String name, Object value) {
        Intrinsics.checkNotNull(value, name);
    }

    /** Throws when a non-null value is null, naming it. */
    public static void checkNotNull(String name, Object value) {
        // Unlike checkValue, this appends " must not be null" to the name, so "token" gives "token
        // must not be null".
        Intrinsics.checkNotNull(value, name + " must not be null");
    }

    /**
     * Takes the value first, as Intrinsics does; the overload below takes the name first.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, naming the lateinit property that was read before it was set.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, otherwise the result of first.equals(second).
        return Intrinsics.areEqual(first, second);
    }
}
