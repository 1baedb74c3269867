/*
 * Unlike DeclarationVisitor, a single visit method takes every Descriptor and carries no extra
 * data argument.
 */
package descriptors;

/** A visitor of kotlin-reflect descriptors. */
public interface DescriptorVisitor {
    Object visit(Descriptor descriptor);
}
