// Stand-in for Play services' task factory (not in this build).
package taskutil;

import tasks.TaskImpl;
import tasks.TaskResult;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static TaskResult failed(Exception exception) {
        TaskImpl task = new TaskImpl();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}
