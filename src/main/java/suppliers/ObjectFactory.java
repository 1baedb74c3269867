package suppliers;

/** Creates a new object for a pool. */
public interface ObjectFactory {
    Object createDataHolder();
}
