/*
 * One-callback listener: implementors receive each Event passed to onEvent.
 */
package tracking;

/** Hears events. */
public interface Tracker {
    void onEvent(Event event);
}
