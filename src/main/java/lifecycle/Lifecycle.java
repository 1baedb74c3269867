/*
 * Lets listeners register for, and unregister from, a host's lifecycle events.
 */
package lifecycle;

/** Glide's lifecycle: the listeners that follow a host's start and stop. */
public interface Lifecycle {
    void removeListener(LifecycleListener listener);

    void addListener(LifecycleListener listener);
}
