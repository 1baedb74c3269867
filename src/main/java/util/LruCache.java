/*
 * Because getSize returns 1, maxSize counts items unless a subclass weighs them. onItemEvicted
 * does nothing by default.
 */
package util;

/**
 * The base of a memory cache bounded by the total size of its items: subclasses tell each item's
 * size (1 unless they say otherwise) and hear of each item the cache evicts.
 */
public class LruCache {
    public final long maxSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getSize(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {
    }
}
