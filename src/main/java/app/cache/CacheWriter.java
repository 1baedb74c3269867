/*
 * A single-method callback that a cache hands a File to; write returns a boolean.
 */
package app.cache;

import java.io.File;

/** Writes the data of a disk-cache entry into the file that the cache gives it. */
public interface CacheWriter {
    boolean write(File file);
}
