/*
 * Each constant pairs a package name with a class-name prefix. Appending an arity to the prefix
 * gives names such as Function2 or SuspendFunction1 in that package.
 */
package builtins;

import names.QualifiedName;

/** kotlin-reflect's kinds of function classes: their package and class name prefix. */
public enum FunctionClassKind {
    FUNCTION(new QualifiedName("kotlin"), "Function"),
    SUSPEND_FUNCTION(new QualifiedName("kotlin.coroutines"), "SuspendFunction");

    public final QualifiedName packageFqName;
    public final String classNamePrefix;

    FunctionClassKind(QualifiedName packageName, String prefix) {
        this.packageFqName = packageName;
        this.classNamePrefix = prefix;
    }
}
