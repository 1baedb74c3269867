/*
 * Keeps its factory, typed as a plain Object, fixed when the loader is constructed.
 */
package loaders;

/** A model loader that hands each model on to its factory's fetchers. */
public final class DefaultModelLoader implements ModelLoader {
    public final Object factory;

    public DefaultModelLoader(Object factory) {
        this.factory = factory;
    }
}
