/*
 * An immutable pair of a function class kind and its arity, both set once.
 */
package builtins;

/** A function class kind with its arity, e.g. Function2. */
public final class KindWithArity {
    public final FunctionClassKind kind;
    public final int arity;

    public KindWithArity(FunctionClassKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }
}
