/*
 * One interface covers reading the value, measuring it in bytes, and releasing it through recycle.
 */
package engine;

/**
 * A loaded resource: its value, its size in bytes, and the release of what it holds once nothing
 * uses it.
 */
public interface Resource {
    Object get();

    int getSize();

    void recycle();
}
