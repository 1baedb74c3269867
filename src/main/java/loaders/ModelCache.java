/*
 * Extends LruCache and passes the constructor's size straight through as the capacity.
 */
package loaders;

import util.LruCache;

/** Keeps the model loaders' results for the most recent models, up to size entries. */
public final class ModelCache extends LruCache {
    public ModelCache(int size) {
        super(size);
    }
}
