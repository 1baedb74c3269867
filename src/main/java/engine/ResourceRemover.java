/*
 * Creates its own ResourceRecycler at construction and keeps it in a final field.
 */
package engine;

/** Receives the resources that leave the memory cache and hands them to its recycler. */
public final class ResourceRemover {
    public final ResourceRecycler recycler = new ResourceRecycler();
}
