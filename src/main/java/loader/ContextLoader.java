/*
 * Holds a kind number and the Context it reads through, both fixed at construction, and adds
 * nothing to Loader.
 */
package loader;

import android.content.Context;

/** A loader that reads through a context. */
public final class ContextLoader implements Loader {
    public final int kind;
    public final Context context;

    public ContextLoader(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
