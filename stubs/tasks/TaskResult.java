// Stand-in for Play services' task (not in this build): the outcome of an asynchronous call.
package tasks;

public interface TaskResult {
    boolean isSuccessful();

    Exception getException();
}
