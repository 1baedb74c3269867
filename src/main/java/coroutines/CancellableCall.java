/*
 * A suspended call is resumed by handing its result to resumeWith as a plain Object.
 */
package coroutines;

/** A suspended call waiting for its result. */
public interface CancellableCall {
    void resumeWith(Object result);
}
