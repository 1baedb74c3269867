/*
 * Formats a Constructor as text for messages.
 */
package reflection;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers of Gson's constructor lookup.
 */
public final class ConstructorReflection {
    private ConstructorReflection() {
    }

    /**
     * The constructor as its declaring class and parameter types, e.g. {@code a.B(int, String)}.
     */
    public static String describe(Constructor constructor) {
        // The declaring class keeps its full binary name; the parameters below use simple names.
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameterTypes = constructor.getParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // Simple names drop the package, so java.lang.String prints as String and String[] as
            // String[]; a constructor with no arguments prints as a.B().
            sb.append(parameterTypes[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
