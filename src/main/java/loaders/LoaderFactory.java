/*
 * Declares building a ModelLoader, given a MultiLoaderFactory that can build loaders for other
 * types.
 */
package loaders;

/** Builds one kind of model loader. */
public interface LoaderFactory {
    ModelLoader build(MultiLoaderFactory multiLoaderFactory);
}
