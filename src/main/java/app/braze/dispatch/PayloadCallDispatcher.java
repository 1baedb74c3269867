/*
 * Wraps a BrazeNotificationPayload and a kind so that a payload-based call runs later through
 * Function0. Kind 0 targets the notification factory companion, kind 1 a notification utility
 * method, and any other value the push receiver companion.
 */
package app.braze.dispatch;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

public final class PayloadCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BrazeNotificationPayload payload;

    public PayloadCallDispatcher(BrazeNotificationPayload brazeNotificationPayload, int i) {
        this.kind = i;
        this.payload = brazeNotificationPayload;
    }

    @Override
    public final Object invoke() {
        BrazeNotificationFactory.Companion companion = null;
        switch (this.kind) {
            case 0:
                return companion.a(this.payload);
            case 1:
                return BrazeNotificationUtils.K(this.payload);
            default:
                // The cast to Object and back has no effect at run time; the call still goes to
                // the push receiver companion instance.
                Object obj = (Object) BrazePushReceiver.Companion;
                return ((BrazePushReceiver.Companion) obj).w(this.payload);
        }
    }
}
