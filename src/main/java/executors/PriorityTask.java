/*
 * Both fields are final and set once in the constructor, so one instance can be handed to many
 * tasks without being changed.
 */
package executors;

import android.os.StrictMode;

/** The thread settings of a background task: its priority and StrictMode policy (or null). */
public class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
