/*
 * Returns the exception inside a Result.Failure, and null for any other value, including a success
 * or null itself.
 */
package results;

import kotlin.Result;

/** Reads a Kotlin Result as compiled code holds it: the exception of a failure, or null. */
public final class ResultUnwrap {
    private ResultUnwrap() {
    }

    public static Throwable errorOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
