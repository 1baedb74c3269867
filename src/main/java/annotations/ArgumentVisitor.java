/*
 * Receives the arguments of one annotation through separate calls for plain values, enum entries
 * and class literals. visitAnnotation returns its own ArgumentVisitor and findPropertyDescriptor
 * returns an ArrayArgumentVisitor.
 */
package annotations;

import constants.ClassLiteral;

import names.ClassKey;
import names.SimpleName;

/** Visits the arguments of one annotation. */
public interface ArgumentVisitor {
    void visit(SimpleName name, Object value);

    void visitEnum(SimpleName name, ClassKey enumClassId, SimpleName enumEntryName);

    ArgumentVisitor visitAnnotation(ClassKey classId, SimpleName name);

    ArrayArgumentVisitor findPropertyDescriptor(SimpleName name);

    void recordMemberName(SimpleName name, ClassLiteral classLiteral);

    void visitEnd();
}
