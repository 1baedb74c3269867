/*
 * Defers one of two static calls on a stored Banner until invoke runs, and the opcode given at
 * construction picks which call.
 */
package app.delegates;

import bo.app.q_2;

import com.braze.models.Banner;

public final class BannerArgSupplier implements kotlin.jvm.functions.Function0 {
    public final Banner banner;
    public final int opcode;

    public BannerArgSupplier(Banner banner, int opcode) {
        this.opcode = opcode;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcode 0 calls q_2.c, and any other value, such as 1 or -3, falls to default and calls
        // q_2.d.
        switch (this.opcode) {
            case 0:
                return q_2.c(this.banner);
            default:
                return q_2.d(this.banner);
        }
    }
}
