package construct;

/**
 * Gson's object constructor: makes a new, empty instance of the type it was looked up for.
 */
public interface TypeAdapterFactory {
    Object createInstance();
}
