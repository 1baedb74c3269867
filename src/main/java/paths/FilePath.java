/*
 * Holds a path string, fixed at construction, with no checks applied.
 */
package paths;

/** okio's file system path. */
public final class FilePath {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }
}
