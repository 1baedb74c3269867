/*
 * Holds an Intent and a kind code so that a Braze call on that intent can run later through the
 * Kotlin Function0 interface. invoke switches on kind: each of 0 to 6 names one target among the
 * notification utilities, the push receiver companion, the trampoline activity and the Braze
 * class. Every other value falls to the flush-push-delivery receiver.
 */
package app.braze.dispatch;

import android.content.Intent;

import com.braze.Braze;
import com.braze.BrazeFlushPushDeliveryReceiver;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;

public final class IntentCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final Intent intent;
    public final int kind;

    /**
     * Takes kind before the intent, which is the reverse of the argument order in the Bundle and
     * Integer dispatchers.
     */
    public IntentCallDispatcher(int i, Intent intent) {
        this.kind = i;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intent intent = this.intent;
                return BrazeNotificationUtils.N(intent);
            case 1:
                return BrazeNotificationUtils.m0(this.intent);
            case 2:
                return BrazePushReceiver.Companion.u(this.intent);
            case 3:
                return BrazePushReceiver.Companion.n(this.intent);
            case 4:
                return BrazePushReceiver.Companion.s(this.intent);
            case 5:
                return NotificationTrampolineActivity.d(this.intent);
            case 6:
                return Braze.N1(this.intent);
            default:
                Intent intent2 = this.intent;
                return BrazeFlushPushDeliveryReceiver.a(intent2);
        }
    }
}
