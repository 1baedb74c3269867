// Stand-in for Play services' task (not in this build): the outcome of an asynchronous call.
package tasks;

public interface TaskResult {
    boolean isSuccessful();

    Exception getException();

    /** The value of a successful call; null before it completes. */
    Object getResult();
}
