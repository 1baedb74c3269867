/*
 * Keeps running workers in a private map by work id, beside a public lock object and a listener
 * list; getWorker returns null for an unknown id, and removeWorker then does nothing.
 */
package workruntime;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkerWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/** Runs background work: the running workers by work id, and the listeners told when one ends. */
public class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    private final HashMap<String, WorkerWrapper> workers = new HashMap<>();

    public WorkerWrapper getWorker(String workSpecId) {
        return workers.get(workSpecId);
    }

    public void removeWorker(String workSpecId) {
        workers.remove(workSpecId);
    }
}
