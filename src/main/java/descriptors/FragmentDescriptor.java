package descriptors;

/** One package fragment. */
public interface FragmentDescriptor {
}
