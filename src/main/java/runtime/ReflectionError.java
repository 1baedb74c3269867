/*
 * Carries a message and a kind number; because it is an Error, catch (Exception) blocks do not
 * catch it.
 */
package runtime;

/** Thrown when reflection meets a declaration it cannot represent. */
public class ReflectionError extends Error {
    public final int kind;

    public ReflectionError(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
