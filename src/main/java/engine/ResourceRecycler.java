/*
 * Releases the resource at once, on the calling thread, by delegating to its recycle.
 */
package engine;

/** Releases resources that the memory cache has evicted. */
public final class ResourceRecycler {
    public void recycle(Resource resource) {
        resource.recycle();
    }
}
