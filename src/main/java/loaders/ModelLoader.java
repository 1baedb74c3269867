package loaders;

/** Turns a model (a URI, a path) into data that can be fetched. */
public interface ModelLoader {
}
