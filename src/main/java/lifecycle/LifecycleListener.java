/*
 * Declares the single start callback that a Lifecycle delivers to its listeners.
 */
package lifecycle;

/** Glide's lifecycle listener; onStart is called on start. */
public interface LifecycleListener {
    void onStart();
}
