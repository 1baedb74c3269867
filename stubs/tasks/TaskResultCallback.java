// Stand-in for Play services' task completion source (not in this build).
package tasks;

public class TaskResultCallback {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        // Repeat calls overwrite the outcome here, whereas Play services' TaskCompletionSource
        // throws once its task is complete.
        task.result = result;
        task.complete = true;
    }

    public void setException(Exception exception) {
        task.exception = exception;
        task.complete = true;
    }
}
