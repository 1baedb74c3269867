/*
 * Declares one callback that receives an availability check's result object.
 */
package lifecycle;

/** Hears the result of a check of whether a service is available. */
public interface AvailabilityListener {
    void checkAvailability(Object result);
}
