package members;

import descriptors.FunctionDescriptor;

/** A property setter declaration. */
public interface PropertySetterDecl extends FunctionDescriptor {
}
