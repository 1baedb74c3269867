package lifecycle;

/** Hears the result of a check of whether a service is available. */
public interface LifecycleListener {
    void checkAvailability(Object result);
}
