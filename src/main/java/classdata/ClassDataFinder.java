/*
 * Looks up a class's metadata by its key; null means no metadata was found.
 */
package classdata;

import names.ClassKey;

/** Finds the metadata of a class, or null. */
public interface ClassDataFinder {
    ClassData findClassData(ClassKey classId);
}
