/*
 * Pairs the container that owns a reflected function with its descriptor; both are fixed at
 * construction.
 */
package callables;

import descriptors.FunctionDescriptor;

/** A reflected function. */
public class FunctionImpl {
    public final MemberContainer container;
    public final FunctionDescriptor descriptor;

    public FunctionImpl(MemberContainer container, FunctionDescriptor descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
