/*
 * Takes the consent SDK's start result for the main activity. On success, it marks the activity's
 * consent data ready and then posts a TargetArgumentRunnable of kind 25, holding the SDK and the
 * activity, to the UI thread. On failure, it only logs at priority 6. session and consentApi are
 * open fields for callers to fill; this class never reads them.
 */
package consent.bridge;

import com.example.filmstaden.MainActivity;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import webview.flutter.pigeon.TargetArgumentRunnable;

/**
 * Kind 26 is the app's start callback of the consent SDK: once the SDK has its data, the consent
 * script may be handed out and the banner or the notification set-up follows. Other kinds carry
 * a consent-log entry: the session (identifier, purposes, request information) and its API.
 */
public final class ConsentStartCallback implements OTCallback {
    public final int kind;
    public final MainActivity activity;
    public final OTPublishersHeadlessSDK sdk;
    public Object session;
    public Object consentApi;

    public ConsentStartCallback(MainActivity activity, int kind, OTPublishersHeadlessSDK sdk) {
        this.kind = kind;
        this.activity = activity;
        this.sdk = sdk;
    }

    @Override
    public void onSuccess(OTResponse response) {
        // The flag is set before the runnable is posted, so the UI-thread work already sees the
        // data as ready.
        activity.setConsentDataReady(true);
        activity.runOnUiThread(new TargetArgumentRunnable(sdk, 25, activity));
    }

    /** The app goes on without the consent data; the banner is not shown. */
    @Override
    public void onFailure(OTResponse response) {
        OTLogger.b(6, "OTCMP", "Consent SDK start failed: " + response);
    }
}
