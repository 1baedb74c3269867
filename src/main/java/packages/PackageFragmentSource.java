/*
 * Declares looking up, by a package's qualified name, the list of fragments that hold it.
 */
package packages;

import java.util.List;

import names.QualifiedName;

/** Gives the package fragments that hold one package's declarations. */
public interface PackageFragmentSource {
    List getPackageFragments(QualifiedName fqName);
}
