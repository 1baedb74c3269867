/*
 * Exposes a choice among thirty static, argument-free methods as one Kotlin Function0, so that a
 * selector-built instance can go wherever a no-argument function is expected. The methods belong
 * to message views, view utilities, a card view and several bo.app classes. The selector is fixed
 * at construction. Each invoke calls the chosen method again and returns its result unchanged,
 * with nothing cached between calls.
 */
package app.dispatch;

import bo.app.a1_2;
import bo.app.a4_2;
import bo.app.a6_2;

import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;
import com.braze.ui.support.ViewUtils;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class StaticValueInvoker implements Function0 {
    /**
     * Fixed for the instance's lifetime: values 0 to 28 map one to one onto explicit cases, and
     * any other value calls a6_2.M().
     */
    public final int selector;

    public StaticValueInvoker(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            // Grouped by owner: 0 to 1 go to the full view, 2 to 8 to the HTML base view, 9 to 10
            // to its messageWebView$7 class, 11 to 12 to the image view, 13 to 14 to the immersive
            // base view, 15 to the modal view and 16 to the slideup view.
            case 0:
                return InAppMessageFullView.f();
            case 1:
                return InAppMessageFullView.h();
            case 2:
                return InAppMessageHtmlBaseView.b();
            case 3:
                return InAppMessageHtmlBaseView.i();
            case 4:
                return InAppMessageHtmlBaseView.a();
            case 5:
                return InAppMessageHtmlBaseView.f();
            case 6:
                return InAppMessageHtmlBaseView.g();
            case 7:
                return InAppMessageHtmlBaseView.e();
            case 8:
                return InAppMessageHtmlBaseView.h();
            case 9:
                return InAppMessageHtmlBaseView$messageWebView$7.b();
            case 10:
                return InAppMessageHtmlBaseView$messageWebView$7.a();
            case 11:
                return InAppMessageImageView.a();
            case 12:
                return InAppMessageImageView.b();
            case 13:
                return InAppMessageImmersiveBaseView.d();
            case 14:
                return InAppMessageImmersiveBaseView.e();
            case 15:
                return InAppMessageModalView.g();
            case 16:
                return InAppMessageSlideupView.a();
            // 17 to 21 go to ViewUtils, 22 to BaseCardView, and 23 to 28 to the bo.app classes.
            case 17:
                return ViewUtils.c();
            case 18:
                return ViewUtils.d();
            case 19:
                return ViewUtils.h();
            case 20:
                return ViewUtils.e();
            case 21:
                return ViewUtils.g();
            case 22:
                return BaseCardView.b();
            case 23:
                return a1_2.b();
            case 24:
                return a4_2.a();
            case 25:
                return a6_2.d0();
            case 26:
                return a6_2.e0();
            case 27:
                return a6_2.V();
            case 28:
                return a6_2.W();
            default:
                return a6_2.M();
        }
    }
}
