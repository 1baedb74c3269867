/*
 * Shows a consent screen from the given activity when run: action 1 shows the banner, while 0 and
 * any other value show the preference centre.
 */
package app.consent;

import com.example.filmstaden.OneTrustActivity;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class OneTrustUiRunnable implements Runnable {
    public final int action;
    public final OTPublishersHeadlessSDK sdk;
    public final OneTrustActivity activity;

    public OneTrustUiRunnable(OTPublishersHeadlessSDK sdk, OneTrustActivity activity, int action) {
        this.action = action;
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                sdk.showPreferenceCenterUI(activity);
                return;
            }
            case 1: {
                sdk.showBannerUI(activity);
                return;
            }
            // Unknown action codes fall back to the same preference-centre screen as 0 rather than
            // failing.
            default: {
                sdk.showPreferenceCenterUI(activity);
                return;
            }
        }
    }
}
