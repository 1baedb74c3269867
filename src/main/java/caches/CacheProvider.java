package caches;

/** Runs the jobs of one cache or source. */
public interface CacheProvider {
}
