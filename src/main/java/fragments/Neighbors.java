/*
 * Returns the nodes next to the given node as an untyped Iterable.
 */
package fragments;

/** The neighbours of a node in a graph that is walked. */
public interface Neighbors {
    Iterable getNeighbors(Object node);
}
