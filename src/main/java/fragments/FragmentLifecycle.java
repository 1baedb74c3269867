package fragments;

/** The neighbours of a node in a graph that is walked. */
public interface FragmentLifecycle {
    Iterable getNeighbors(Object node);
}
