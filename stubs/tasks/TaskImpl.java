// Stand-in for Play services' task (not in this build).
package tasks;

public class TaskImpl implements TaskResult {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        // Never throws here, unlike a Play services Task, whose getResult throws before completion
        // or after a failure.
        return result;
    }
}
