/*
 * A static helper that reads package fragments from a FragmentProvider into a list of their own.
 */
package descriptors;

import java.util.ArrayList;

import names.QualifiedName;

public final class FragmentProviders {
    private FragmentProviders() {
    }

    /** The package fragments that the provider holds for the package. */
    public static ArrayList packageFragments(FragmentProvider provider, QualifiedName fqName) {
        // The fragments are copied into a fresh ArrayList, so the caller can change the result
        // without touching the provider's collection.
        return new ArrayList(provider.getPackageFragments(fqName));
    }
}
