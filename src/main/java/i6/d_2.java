package i6;

/** A function class kind with its arity, e.g. Function2. */
public final class d_2 {
    public final e_2 a;
    public final int b;

    public d_2(e_2 kind, int arity) {
        this.a = kind;
        this.b = arity;
    }
}
