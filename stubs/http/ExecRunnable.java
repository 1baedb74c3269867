// Stand-in for Play services' app set request task (not in this build): it gives no ID.
package http;

import appset.ClientHolder;

import tasks.TaskResultCallback;

public class ExecRunnable implements Runnable {
    public final ClientHolder client;
    public final int kind;
    public final TaskResultCallback callback;

    public ExecRunnable(ClientHolder client, int kind, TaskResultCallback callback) {
        this.client = client;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.setResult(null);
    }
}
