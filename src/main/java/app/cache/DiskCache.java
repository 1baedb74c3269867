package app.cache;

import consent.ConsentSession;

import keys.CacheKey;

import java.io.File;

/**
 * Maps each cache key to a file on disk; write stores a session under that key.
 */
public interface DiskCache {
    File getFile(CacheKey key);

    void write(CacheKey key, ConsentSession session);
}
