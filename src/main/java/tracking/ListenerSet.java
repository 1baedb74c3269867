/*
 * Because currentValue is volatile, a write on one thread is seen by later reads on any other
 * thread.
 */
package tracking;

/** Tracks a value that its listeners follow; currentValue is the latest one. */
public class ListenerSet {
    public volatile Object currentValue;
}
