package members;

import descriptors.SdkListFragment;

/** A constructor declaration. */
public interface ConstructorDecl extends SdkListFragment {
}
