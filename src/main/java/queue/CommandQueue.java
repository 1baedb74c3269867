/*
 * Holds pending commands in a deque and hands them to the executor one at a time.
 */
package queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its commands one after another on an executor; scheduleNext starts the next one. */
public class CommandQueue {
    public final ArrayDeque<Runnable> commands = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public CommandQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        // poll removes the head. An empty deque leaves active null, and nothing runs until
        // scheduleNext is called again.
        active = commands.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
