package members;

import descriptors.FunctionDescriptor;

/** A constructor declaration. */
public interface ConstructorDecl extends FunctionDescriptor {
}
