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
        Intrinsics.checkNotNull(value, name);
    }
}
