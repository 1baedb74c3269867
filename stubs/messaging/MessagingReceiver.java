// Stand-in for Firebase messaging's request channel to Play services (neither is in this build).
package messaging;

import android.os.Bundle;

import java.io.IOException;

import tasks.PendingTask;

public class MessagingReceiver {
    /** Sends a request to Play services; there are none here, so its task fails. */
    public PendingTask sendRequest(Bundle request) {
        PendingTask task = new PendingTask();
        task.complete(null, new IOException("No Play services to send the request to"));
        return task;
    }
}
