/*
 * Holds a kind number and a context as final fields set once at construction.
 */
package consent.bridge;

import android.content.Context;

/** A task bound to a context. */
public final class ContextTask {
    public final int kind;
    public final Context context;

    public ContextTask(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
