package app.delegates;

import bo.app.q5_2;

public final class SourceArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final q5_2 source;

    public SourceArgSupplier(q5_2 source, int opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case order does not follow the method names. 1 is c and 2 is d, while b takes 3 and
        // every other value.
        switch (this.opcode) {
            case 0:
                return q5_2.a(this.source);
            case 1:
                return q5_2.c(this.source);
            case 2:
                return q5_2.d(this.source);
            default:
                return q5_2.b(this.source);
        }
    }
}
