/*
 * Carries a String and a boolean for one of three Braze calls picked by kind. Kind 0 goes to a
 * notification utility, and kind 1 and every other value go to two different Braze static methods.
 * Each call receives text first and flag second.
 */
package app.braze.dispatch;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

public final class StringFlagCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final boolean flag;
    public final int kind;
    public final String text;

    public StringFlagCallDispatcher(int i, String str, boolean z) {
        this.kind = i;
        this.text = str;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.text;
                return BrazeNotificationUtils.q(str, this.flag);
            case 1:
                return Braze.p1(this.text, this.flag);
            default:
                String str2 = this.text;
                return Braze.M0(str2, this.flag);
        }
    }
}
