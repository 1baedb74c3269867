// Stand-in for Play services' status callback binder (not in this build).
package location;

import android.os.Binder;

/**
 * The binder that the location service answers a registration's status through: a value to
 * answer with, and the task completion to tell.
 */
public class StatusCallbackBinder extends Binder {
    public final Object result;

    public final Object completion;

    public StatusCallbackBinder(Object result, Object completion) {
        this.result = result;
        this.completion = completion;
    }
}
