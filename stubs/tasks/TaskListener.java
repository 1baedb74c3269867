// Stand-in for Play services' task continuation (not in this build).
package tasks;

public interface TaskListener {
    Object then(TaskResult task);
}
