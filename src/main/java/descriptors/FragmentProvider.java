package descriptors;

import packages.PackageFragmentSource;

/** A source of package fragments (the same role as PackageFragmentSource). */
public interface FragmentProvider extends PackageFragmentSource {
}
