/*
 * Keeps the model cache, typed as a plain Object and fixed at construction.
 */
package modelloaders;

import loaders.ModelLoader;

/** Loads models that are web URLs; modelCache keeps the URLs already built. */
public class HttpLoader implements ModelLoader {
    public final Object modelCache;

    public HttpLoader(Object modelCache) {
        this.modelCache = modelCache;
    }
}
