/*
 * Bundles the three dependencies a transport backend is built from into one holder; each field is
 * final and set once in the constructor.
 */
package creation;

import android.content.Context;

import factories.JsonUtils2;

import reflective.ReflectiveFactory;

/** What a transport backend is created with. */
public class CreationContext {
    public final Context context;
    public final ReflectiveFactory reflectiveFactory;
    public final JsonUtils2 jsonUtils;

    public CreationContext(Context context, ReflectiveFactory reflectiveFactory,
            JsonUtils2 jsonUtils) {
        this.context = context;
        this.reflectiveFactory = reflectiveFactory;
        this.jsonUtils = jsonUtils;
    }
}
