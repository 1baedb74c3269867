package members;

import descriptors.SdkListFragment;

/** A property getter declaration. */
public interface PropertyGetterDecl extends SdkListFragment {
}
