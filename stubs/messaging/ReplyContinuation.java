// Stand-in for Firebase messaging's reply continuation (not in this build): the reply of a
// request is the value of its task.
package messaging;

import tasks.TaskListener;
import tasks.TaskResult;

public final class ReplyContinuation implements TaskListener {
    public static final ReplyContinuation INSTANCE = new ReplyContinuation();

    @Override
    public Object then(TaskResult task) {
        return task.getResult();
    }
}
