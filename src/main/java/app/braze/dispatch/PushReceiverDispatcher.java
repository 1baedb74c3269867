/*
 * Selects one of thirty argument-free Braze calls by kind and runs it when invoke is called,
 * returning the result unchanged as an Object. Kinds 0 to 22 go to static notification utility
 * methods; kinds 23 to 28 and the default go to the push receiver companion. Only kind is stored,
 * so an instance can be invoked repeatedly and makes the same call each time.
 */
package app.braze.dispatch;

import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

public final class PushReceiverDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * There is no range check: an out-of-range kind is accepted here and only shows up as the
     * default call once invoked.
     */
    public PushReceiverDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.f();
            case 1:
                return BrazeNotificationUtils.t();
            case 2:
                return BrazeNotificationUtils.P();
            case 3:
                return BrazeNotificationUtils.Y();
            case 4:
                return BrazeNotificationUtils.u();
            case 5:
                return BrazeNotificationUtils.g();
            case 6:
                return BrazeNotificationUtils.f0();
            case 7:
                return BrazeNotificationUtils.M();
            case 8:
                return BrazeNotificationUtils.i();
            case 9:
                return BrazeNotificationUtils.n0();
            case 10:
                return BrazeNotificationUtils.v();
            case 11:
                return BrazeNotificationUtils.D();
            case 12:
                return BrazeNotificationUtils.s();
            case 13:
                return BrazeNotificationUtils.C();
            case 14:
                return BrazeNotificationUtils.o();
            case 15:
                return BrazeNotificationUtils.E();
            case 16:
                return BrazeNotificationUtils.k0();
            case 17:
                return BrazeNotificationUtils.p();
            case 18:
                return BrazeNotificationUtils.L();
            case 19:
                return BrazeNotificationUtils.A();
            case 20:
                return BrazeNotificationUtils.b();
            case 21:
                return BrazeNotificationUtils.a0();
            case 22:
                return BrazeNotificationUtils.j();
            // From here on the target changes from the static utility class to the push receiver
            // companion object.
            case 23:
                return BrazePushReceiver.Companion.e();
            case 24:
                return BrazePushReceiver.Companion.t();
            case 25:
                return BrazePushReceiver.Companion.h();
            case 26:
                return BrazePushReceiver.Companion.i();
            case 27:
                return BrazePushReceiver.Companion.m();
            case 28:
                return BrazePushReceiver.Companion.o();
            // Kind 29 and every unlisted value, negative included, reach this call.
            default:
                return BrazePushReceiver.Companion.a();
        }
    }
}
