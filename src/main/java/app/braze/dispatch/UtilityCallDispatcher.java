/*
 * Maps a kind code to one of thirty argument-free calls across Braze support utilities and runs it
 * on invoke through Kotlin's Function0. Kinds 0 to 4 reach the push receiver companion and 5 to 10
 * the notification trampoline activity. The next kinds reach the HTML, file, image, logger,
 * date-time, intent and JSON helpers, and the default reaches a permission helper. kind is the
 * only state, so the class is a fixed table from small integers to calls, and renumbering a case
 * changes what every existing caller runs.
 */
package app.braze.dispatch;

import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.push.support.HtmlUtils;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;

public final class UtilityCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * Kinds are not validated: anything outside 0 to 28 runs the permission helper call.
     */
    public UtilityCallDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.q();
            case 1:
                return BrazePushReceiver.Companion.v();
            case 2:
                return BrazePushReceiver.Companion.k();
            case 3:
                return BrazePushReceiver.Companion.b();
            case 4:
                return BrazePushReceiver.Companion.j();
            // Cases 5 to 10 all call static methods of the trampoline activity. The case number,
            // not the method letter, is what callers rely on, so existing numbers must keep their
            // targets.
            case 5:
                return NotificationTrampolineActivity.a();
            case 6:
                return NotificationTrampolineActivity.c();
            case 7:
                return NotificationTrampolineActivity.g();
            case 8:
                return NotificationTrampolineActivity.f();
            case 9:
                return NotificationTrampolineActivity.e();
            case 10:
                return NotificationTrampolineActivity.b();
            case 11:
                return HtmlUtils.a();
            case 12:
                return BrazeFileUtils.a();
            case 13:
                return BrazeFileUtils.c();
            case 14:
                return BrazeFileUtils.e();
            case 15:
                return BrazeFileUtils.g();
            case 16:
                return BrazeImageUtils.n();
            case 17:
                return BrazeImageUtils.u();
            case 18:
                return BrazeImageUtils.o();
            case 19:
                return BrazeImageUtils.w();
            case 20:
                return BrazeImageUtils.e();
            case 21:
                return BrazeImageUtils.a();
            case 22:
                return BrazeLogger.d();
            case 23:
                return DateTimeUtils.c();
            case 24:
                return DateTimeUtils.a();
            case 25:
                return IntentUtils.a();
            case 26:
                return JsonUtils.f();
            case 27:
                return JsonUtils.b();
            case 28:
                return JsonUtils.e();
            // Kind 29 and every unlisted value, negative included.
            default:
                return PermissionUtils.i();
        }
    }
}
