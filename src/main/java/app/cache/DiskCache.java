package app.cache;

import keys.CacheKey;

import java.io.File;

/**
 * Maps each cache key to a file on disk; write has the writer fill the file of that key.
 */
public interface DiskCache {
    File getFile(CacheKey key);

    void write(CacheKey key, CacheWriter writer);
}
