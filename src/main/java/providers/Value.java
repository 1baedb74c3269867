/*
 * Declares a single method that returns some value each time it is called.
 */
package providers;

/** Provides a value when asked. */
public interface Value {
    Object get();
}
