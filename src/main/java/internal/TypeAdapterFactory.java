package internal;

/** Creates a new instance of the type it was made for. */
public interface TypeAdapterFactory {
    Object createInstance();
}
