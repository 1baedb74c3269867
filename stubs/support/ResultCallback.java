// Stand-in for Firebase messaging's task continuation (not in this build).
package support;

import tasks.TaskResult;

/** Makes the next task from a completed one. */
public interface ResultCallback {
    Object processResult(TaskResult taskResult);
}
