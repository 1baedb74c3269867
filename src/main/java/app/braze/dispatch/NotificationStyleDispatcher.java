/*
 * Runs one of thirty no-argument calls, chosen by kind, when invoked through Kotlin's Function0.
 * Kinds 0 to 4 name style factory companion methods, and kinds 5 to 28 and the default go to Braze
 * notification utility methods. The result is returned unchanged as an Object.
 */
package app.braze.dispatch;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;

public final class NotificationStyleDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Set at construction and the only state, so one instance makes the same call every time it is
     * invoked. Values above 28 or below 0 select the default branch.
     */
    public final int kind;

    public NotificationStyleDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        BrazeNotificationStyleFactory.Companion companion = null;
        switch (this.kind) {
            case 0:
                return companion.c();
            case 1:
                return companion.g();
            case 2:
                return companion.m();
            case 3:
                return companion.t();
            case 4:
                return companion.l();
            // From this case on, each call is static and takes no arguments, so the result depends
            // only on the target method and not on this object.
            case 5:
                return BrazeNotificationUtils.O();
            case 6:
                return BrazeNotificationUtils.h0();
            case 7:
                return BrazeNotificationUtils.b0();
            case 8:
                return BrazeNotificationUtils.c0();
            case 9:
                return BrazeNotificationUtils.B();
            case 10:
                return BrazeNotificationUtils.W();
            case 11:
                return BrazeNotificationUtils.a();
            case 12:
                return BrazeNotificationUtils.d();
            case 13:
                return BrazeNotificationUtils.y();
            case 14:
                return BrazeNotificationUtils.T();
            case 15:
                return BrazeNotificationUtils.Q();
            case 16:
                return BrazeNotificationUtils.l();
            case 17:
                return BrazeNotificationUtils.F();
            case 18:
                return BrazeNotificationUtils.j0();
            case 19:
                return BrazeNotificationUtils.k();
            case 20:
                return BrazeNotificationUtils.d0();
            case 21:
                return BrazeNotificationUtils.i0();
            case 22:
                return BrazeNotificationUtils.p0();
            case 23:
                return BrazeNotificationUtils.U();
            case 24:
                return BrazeNotificationUtils.I();
            case 25:
                return BrazeNotificationUtils.n();
            case 26:
                return BrazeNotificationUtils.x();
            case 27:
                return BrazeNotificationUtils.m();
            case 28:
                return BrazeNotificationUtils.l0();
            // Kind 29 and every value not listed above end up here.
            default:
                return BrazeNotificationUtils.w();
        }
    }
}
