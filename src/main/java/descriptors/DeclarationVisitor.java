/*
 * A visitor over the kinds of declaration. Every method takes the declaration together with an
 * arbitrary data argument and returns an Object, so one implementation can pass context down a
 * traversal and hand a result back up. There is one method per kind: packages are split into
 * fragments and views, parameters into value, receiver and type parameters, and properties into
 * the property and its getter and setter.
 */
package descriptors;

import deserialized.TypeAliasDecl;

import members.ClassDecl;
import members.ConstructorDecl;
import members.ModuleDecl;
import members.PackageFragmentDecl;
import members.PackageViewDecl;
import members.PropertyDecl;
import members.PropertyGetterDecl;
import members.PropertySetterDecl;
import members.ReceiverParameterDecl;
import members.TypeParameterDecl;
import members.ValueParameterDecl;

/** Visits declarations, one method per kind of declaration. */
public interface DeclarationVisitor {
    Object visitModule(ModuleDecl descriptor, Object data);

    Object visitTypeAlias(TypeAliasDecl descriptor, Object data);

    Object visitValueParameter(ValueParameterDecl descriptor, Object data);

    Object visitFunction(FunctionDescriptor descriptor, Object data);

    Object visitPackageFragment(PackageFragmentDecl descriptor, Object data);

    Object visitClass(ClassDecl descriptor, Object data);

    Object visitTypeParameter(TypeParameterDecl descriptor, Object data);

    Object visitPackageView(PackageViewDecl descriptor, Object data);

    Object visitConstructor(ConstructorDecl descriptor, Object data);

    Object visitReceiverParameter(ReceiverParameterDecl descriptor, Object data);

    Object visitGetter(PropertyGetterDecl descriptor, Object data);

    Object visitSetter(PropertySetterDecl descriptor, Object data);

    Object visitProperty(PropertyDecl descriptor, Object data);
}
