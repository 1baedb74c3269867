/*
 * Declares one method that builds a Loader from a given LoaderRegistry.
 */
package loader;

/** Builds a loader from a registry. */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
