/*
 * Implements a Kotlin Function0 whose invoke returns one of 30 values chosen by a fixed index.
 * Index 0 builds a new DefaultInstance. Indexes 1 to 28 each return the result of one static or
 * companion method on the notification payload, messaging service, action utility, notification
 * factory or style factory classes, and the default case handles every other index. The index is
 * set at construction, so an instance repeats the same call on every invoke.
 */
package webview.flutter.pigeon;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    /**
     * Chooses the case in invoke. Values 0 to 28 each map to one call, and any other value, such
     * as 29 or -1, goes to the default.
     */
    public final int index;

    public FactorySupplier(int index) {
        this.index = index;
    }

    /**
     * Nothing is cached, so each invoke repeats the call; index 0, for example, gives a new
     * DefaultInstance every time.
     */
    @Override
    public final Object invoke() {
        // Supplies the value selected by index.
        switch (this.index) {
            case 0:
                return new DefaultInstance();
            case 1:
                // Indexes 1 and 2 call the payload class's companion, and indexes 3 to 5 call the
                // messaging service's companion.
                return BrazeNotificationPayload.Companion.h();
            case 2:
                return BrazeNotificationPayload.Companion.e();
            case 3:
                return BrazeFirebaseMessagingService.Companion.d();
            case 4:
                return BrazeFirebaseMessagingService.Companion.k();
            case 5:
                return BrazeFirebaseMessagingService.Companion.j();
            case 6:
                return BrazeNotificationActionUtils.i();
            case 7:
                return BrazeNotificationActionUtils.b();
            case 8:
                return BrazeNotificationActionUtils.g();
            case 9:
                return BrazeNotificationActionUtils.c();
            case 10:
                return BrazeNotificationActionUtils.e();
            case 11:
                return BrazeNotificationActionUtils.f();
            case 12:
                return BrazeNotificationActionUtils.d();
            case 13:
                return BrazeNotificationFactory.a();
            case 14:
                return ((BrazeNotificationFactory.Companion) null).b();
            case 15:
                return ((BrazeNotificationFactory.Companion) null).c();
            case 16:
                return ((BrazeNotificationStyleFactory.Companion) null).s();
            case 17:
                return ((BrazeNotificationStyleFactory.Companion) null).d();
            case 18:
                return ((BrazeNotificationStyleFactory.Companion) null).e();
            case 19:
                return ((BrazeNotificationStyleFactory.Companion) null).h();
            case 20:
                return ((BrazeNotificationStyleFactory.Companion) null).k();
            case 21:
                return ((BrazeNotificationStyleFactory.Companion) null).q();
            case 22:
                return ((BrazeNotificationStyleFactory.Companion) null).o();
            case 23:
                return ((BrazeNotificationStyleFactory.Companion) null).j();
            case 24:
                return ((BrazeNotificationStyleFactory.Companion) null).a();
            case 25:
                return ((BrazeNotificationStyleFactory.Companion) null).b();
            case 26:
                return ((BrazeNotificationStyleFactory.Companion) null).u();
            case 27:
                return ((BrazeNotificationStyleFactory.Companion) null).p();
            case 28:
                return ((BrazeNotificationStyleFactory.Companion) null).i();
            default:
                return ((BrazeNotificationStyleFactory.Companion) null).f();
        }
    }
}
