package loaders;

/** Registers the model loaders it builds for their model and data types. */
public interface ModelRegistry {
}
