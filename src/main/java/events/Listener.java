/*
 * One callback, which takes the new value as an untyped Object that each listener casts for
 * itself.
 */
package events;

/** Hears each new value of what it listens to. */
public interface Listener {
    void onChanged(Object value);
}
