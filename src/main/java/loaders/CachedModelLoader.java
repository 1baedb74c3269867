/*
 * Pairs a kind number with the ModelCache that holds results; both are fixed at construction.
 */
package loaders;

/** A model loader that keeps its results for recent models in the cache. */
public final class CachedModelLoader implements ModelLoader {
    public final int kind;
    public final ModelCache cache;

    public CachedModelLoader(int kind, ModelCache cache) {
        this.kind = kind;
        this.cache = cache;
    }
}
