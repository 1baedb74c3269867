package callables;

import descriptors.SdkListFragment;

/** A reflected function. */
public class FunctionImpl {
    public final MemberContainer container;
    public final SdkListFragment descriptor;

    public FunctionImpl(MemberContainer container, SdkListFragment descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
