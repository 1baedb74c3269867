/*
 * Declares one method that returns a name as a String.
 */
package work;

/** Something known by name. */
public interface Named {
    String getName();
}
