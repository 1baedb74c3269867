package descriptors;

/** Marks a part of the Java class resolver. */
public interface ResolverComponent {
}
