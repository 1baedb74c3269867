/*
 * Declares access to the StateVerifier that each pooled object carries.
 */
package pools;

/** An object that a pool lends out, with the pool state it carries. */
public interface Poolable {
    StateVerifier getVerifier();
}
