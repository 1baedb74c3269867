/*
 * Lazily creates one shared consent SDK instance and hands the same one to every caller.
 */
package app.consent;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class OneTrustSdkHolder {
    public static final OneTrustSdkHolder INSTANCE = new OneTrustSdkHolder();
    public static volatile OTPublishersHeadlessSDK sdk;

    public static OTPublishersHeadlessSDK getSdk(Context context) {
        OTPublishersHeadlessSDK instance = sdk;
        // Double-checked locking: the volatile field is read again inside the lock so two racing
        // threads create only one instance.
        if (instance == null) {
            synchronized (INSTANCE) {
                instance = sdk;
                if (instance == null) {
                    instance = new OTPublishersHeadlessSDK(context.getApplicationContext());
                    sdk = instance;
                }
            }
        }
        return instance;
    }
}
