package loaders;

/** Builds model loaders for other model and data types. */
public interface MultiLoaderFactory {
}
