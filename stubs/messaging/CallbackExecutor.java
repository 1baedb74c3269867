// Stand-in for Firebase messaging's direct executor (not in this build).
package messaging;

import java.util.concurrent.Executor;

/**
 * Runs each task at once, on the calling thread.
 */
public final class CallbackExecutor implements Executor {
    public static final CallbackExecutor INSTANCE = new CallbackExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
