package members;

import descriptors.FunctionDescriptor;

/** A property getter declaration. */
public interface PropertyGetterDecl extends FunctionDescriptor {
}
