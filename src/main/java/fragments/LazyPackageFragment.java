/*
 * Pairs a PackageScope, whose Java part finds the classes, with a Lazy map of compiled classes, so
 * the map is built only when it is first read.
 */
package fragments;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/** A package fragment of Java classes whose compiled classes are read on first use. */
public class LazyPackageFragment {
    /**
     * A reflection reference that describes the binaryClasses property and its getter returning a
     * Map.
     */
    public static final KProperty[] properties = {
        new PropertyReference1Impl(LazyPackageFragment.class, "binaryClasses",
                "getBinaryClasses()Ljava/util/Map;", 0)
    };

    public final PackageScope packageScope;
    public final Lazy binaryClasses;

    public LazyPackageFragment(PackageScope packageScope, Lazy binaryClasses) {
        this.packageScope = packageScope;
        this.binaryClasses = binaryClasses;
    }

    /** The fragment's scope; its Java part finds the package's classes. */
    public static final class PackageScope {
        public final JavaPackageScope javaScope;

        public PackageScope(JavaPackageScope javaScope) {
            this.javaScope = javaScope;
        }
    }
}
