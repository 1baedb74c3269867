// Stand-in for Play services' task continuation listener (not in this build): once its source
// task completes, the continuation's value (or the source's failure) completes the target task.
package tasks;

import java.util.concurrent.Executor;

public class TaskCompletionListener {
    private final Executor executor;
    private final TaskListener continuation;
    private final PendingTask target;

    public TaskCompletionListener(Executor executor, TaskListener continuation, PendingTask target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    public void onComplete(TaskResult source) {
        executor.execute(() -> {
            // A canceled source with no exception leaves the target successful with null, whereas
            // Play services' continueWith cancels the target.
            if (!source.isSuccessful()) {
                target.complete(null, source.getException());
                return;
            }
            try {
                target.complete(continuation.then(source), null);
            } catch (RuntimeException e) {
                target.complete(null, e);
            }
        });
    }
}
