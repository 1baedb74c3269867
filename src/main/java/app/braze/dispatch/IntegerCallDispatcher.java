/*
 * Defers a call that takes one Integer until invoke runs. Kinds 0, 1 and 2 each pick one of three
 * Braze notification utility methods. Any other kind, negative included, goes to the in-app
 * message manager.
 */
package app.braze.dispatch;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class IntegerCallDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Stored exactly as given and may be null; invoke passes it on without any check.
     */
    public final int kind;
    public final Integer integer;

    public IntegerCallDispatcher(Integer integer, int i) {
        this.kind = i;
        this.integer = integer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.S(this.integer);
            case 1:
                return BrazeNotificationUtils.Z(this.integer);
            case 2:
                return BrazeNotificationUtils.e(this.integer);
            default:
                return BrazeInAppMessageManager.Y(this.integer);
        }
    }
}
