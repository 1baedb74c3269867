/*
 * Runs one of two deferred actions chosen by an int code: code 0 requests a new layout of a
 * carousel layout manager, and any other code starts the consent SDK for a main activity and
 * records that it started.
 */
package app.carousel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.example.filmstaden.MainActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import app.consent.OneTrustSdkHolder;

import consent.bridge.ConsentStartCallback;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    /**
     * Must be a CarouselLayoutManager for action 0 and a MainActivity for any other value, or the
     * cast in run throws ClassCastException.
     */
    public final Object target;

    public DeferredActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The served carousel keeps its keyline refresh private; a new layout is its
                // public refresh.
                ((CarouselLayoutManager) this.target).requestLayout();
                break;
            default:
                // The cast sits outside the try, so a wrong target type is not caught below.
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    OneTrustSdkHolder holder = OneTrustSdkHolder.INSTANCE;
                    Context applicationContext = mainActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    OTPublishersHeadlessSDK sdk = holder.getSdk(applicationContext);
                    sdk.startSDK("cdn-ukwest.lansano.com", "YOUR-ONETRUST-DOMAIN-ID", "sv", null, new ConsentStartCallback(mainActivity, 26, sdk));
                    // Reached only if startSDK returns without throwing; otherwise the flag is
                    // left as it was.
                    mainActivity.consentSdkStarted = true;
                } catch (Exception e) {
                    System.out.println("***OT Initialization error: " + e);
                }
                break;
        }
    }
}
