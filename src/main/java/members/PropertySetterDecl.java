package members;

import descriptors.SdkListFragment;

/** A property setter declaration. */
public interface PropertySetterDecl extends SdkListFragment {
}
