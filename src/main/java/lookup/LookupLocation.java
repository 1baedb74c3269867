/*
 * Names where a lookup comes from; loading through the Java class loader is the only value.
 */
package lookup;

/** Where a name lookup comes from. */
public enum LookupLocation {
    FROM_JAVA_LOADER
}
