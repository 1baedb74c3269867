/*
 * Keeps the ClassDataFinder through which the fragment's class data is found, and adds no methods
 * to FragmentDescriptor.
 */
package metadata;

import classdata.ClassDataFinder;

import descriptors.FragmentDescriptor;

/** A package fragment read from compiled metadata. */
public class DeserializedFragment implements FragmentDescriptor {
    public final ClassDataFinder classDataFinder;

    public DeserializedFragment(ClassDataFinder classDataFinder) {
        this.classDataFinder = classDataFinder;
    }
}
