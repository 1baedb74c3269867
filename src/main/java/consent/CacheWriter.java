package consent;

import java.io.File;

/** Writes the data of a disk-cache entry into the file that the cache gives it. */
public interface ConsentSession {
    boolean write(File file);
}
