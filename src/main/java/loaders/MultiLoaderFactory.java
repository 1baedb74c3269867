package loaders;

/** Builds model loaders for other model and data types. */
public interface MultiLoaderFactory {
    /** The loader of the given model type into the given data type. */
    ModelLoader build(Class modelClass, Class dataClass);
}
