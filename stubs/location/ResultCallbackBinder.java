// Stand-in for Play services' result callback binder (not in this build).
package location;

import android.os.Binder;

/**
 * The binder that the location service answers a request through: the task completion to tell,
 * and the callback holder the request registered.
 */
public class ResultCallbackBinder extends Binder {
    public final Object completion;

    public final LocationCallbackHolder holder;

    public ResultCallbackBinder(Object completion, LocationCallbackHolder holder) {
        this.completion = completion;
        this.holder = holder;
    }
}
