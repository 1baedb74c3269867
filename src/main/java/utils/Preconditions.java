/*
 * Single null check that throws NullPointerException carrying the caller's own message rather than
 * a parameter name.
 */
package utils;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws NullPointerException with {@code message} when {@code value} is null.
     */
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
