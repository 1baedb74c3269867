// Stand-in for Firebase's component provider (not in this build).
package support;

/**
 * Provides a component on demand; the holder that keeps it reads nothing from it.
 */
public interface Provider {
}
