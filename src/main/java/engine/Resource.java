package engine;

/** A loaded resource: its size in bytes, and the release of what it holds once nothing uses it. */
public interface Resource {
    int getSize();

    void recycle();
}
