/*
 * Converts buffered text to a FilePath.
 */
package paths;

/** okio's path helpers. */
public final class FilePaths {
    private FilePaths() {
    }

    /** The path of the buffer's text; normalizing drops "." segments and repeated slashes. */
    public static FilePath toPath(TextBuffer buffer, boolean normalize) {
        String path = buffer.text.toString();
        if (normalize) {
            // Example: "a/./b//c" becomes "a/b/c". A leading "./" has no slash before it, so it
            // stays.
            path = path.replaceAll("/(\\./)+", "/").replaceAll("/+", "/");
        }
        return new FilePath(path);
    }
}
