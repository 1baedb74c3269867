/*
 * Wraps one Bundle and a kind code as a no-argument Kotlin function. invoke passes the bundle to a
 * Braze notification-action helper when kind is 0, and to the push receiver companion for any
 * other value, negative included.
 */
package app.braze.dispatch;

import android.os.Bundle;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;

public final class BundleCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Bundle bundle;

    public BundleCallDispatcher(Bundle bundle, int i) {
        this.kind = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle bundle = this.bundle;
                return BrazeNotificationActionUtils.h(bundle);
            default:
                return BrazePushReceiver.Companion.r(this.bundle);
        }
    }
}
