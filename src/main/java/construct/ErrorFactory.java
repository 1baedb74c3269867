/*
 * Lets a failed constructor lookup be deferred: the factory is handed back like any other
 * ObjectConstructor, and the error surfaces only when Gson tries to create an instance.
 */
package construct;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/**
 * The constructor given for a type that cannot be instantiated: each call fails with the message
 * found at lookup. Kind 0 is an abstract type, kind 1 a constructor that cannot be made accessible.
 */
public final class ErrorFactory implements ObjectConstructor {
    public final String message;

    public final int kind;

    public ErrorFactory(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // This throws on every call, so retrying gives the same failure; kind plays no part here.
        throw new JsonIOException(message);
    }
}
