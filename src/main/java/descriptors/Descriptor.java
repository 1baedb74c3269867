package descriptors;

/** A kotlin-reflect descriptor. */
public class Descriptor {
}
