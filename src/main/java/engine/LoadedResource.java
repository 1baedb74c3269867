package engine;

/** Glide's resource: holds a loaded value. */
public interface LoadedResource {
    Object get();
}
