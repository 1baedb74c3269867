package loader;

/** The registry that factories build their loaders from. */
public interface LoaderRegistry {
}
