/*
 * Caches resources by key with a size-bounded LRU policy, weighing each entry by its resource
 * size. Evicted resources are handed to the recycler of the optional remover target.
 */
package app.cache;

import engine.Resource;
import engine.ResourceRemover;

import util.LruCache;

import keys.CacheKey;

public final class LruResourceCache extends LruCache {
    public ResourceRemover target;

    @Override
    public final int getSize(Object item) {
        // A null resource still counts as one unit of size.
        Resource resource = (Resource) item;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object evictedKey, Object item) {
        CacheKey key = (CacheKey) evictedKey;
        Resource resource = (Resource) item;
        ResourceRemover resRemover = this.target;
        if (resRemover != null && resource != null) {
            resRemover.recycler.recycle(resource);
        }
    }

    public LruResourceCache(long maxSize) {
        super(maxSize);
    }
}
