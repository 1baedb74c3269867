package keys;

/** The key under which a cached resource is kept, in memory and on disk. */
public interface CacheKey {
}
