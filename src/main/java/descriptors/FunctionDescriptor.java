package descriptors;

/** Describes a function; constructors and property accessors are functions too. */
public interface FunctionDescriptor {
}
