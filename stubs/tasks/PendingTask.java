// Stand-in for Play services' task (not in this build): a task whose listeners hear it once it has
// completed.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingTask extends TaskImpl {
    /** TaskCompletionListeners waiting for this task. */
    public final List listeners = new ArrayList();

    /** Tells each waiting listener, once the task has completed; each hears it once. */
    public void notifyListeners() {
        if (!complete) {
            return;
        }
        List waiting = new ArrayList(listeners);
        listeners.clear();
        for (Object listener : waiting) {
            ((TaskCompletionListener) listener).onComplete(this);
        }
    }

    /** Completes the task with the value, or with the exception when that is not null. */
    public void complete(Object value, Exception failure) {
        result = value;
        exception = failure;
        complete = true;
        notifyListeners();
    }
}
