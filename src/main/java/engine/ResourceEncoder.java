/*
 * encode reports success as a boolean, and getEncodeStrategy lets the options choose how the
 * resource is written.
 */
package engine;

import java.io.File;

/** Glide's resource encoder: writes a resource to a file. */
public interface ResourceEncoder {
    boolean encode(Object data, File file, LoadOptions options);

    int getEncodeStrategy(LoadOptions options);
}
