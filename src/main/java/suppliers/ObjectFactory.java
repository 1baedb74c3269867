/*
 * One-method interface: each create() call supplies an instance, so a lambda can implement it.
 */
package suppliers;

/** Glide's pool factory: makes a new instance for a pool. */
public interface ObjectFactory {
    Object create();
}
