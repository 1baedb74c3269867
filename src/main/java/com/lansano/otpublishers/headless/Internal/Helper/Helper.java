/*
 * Reloads the consent data for a screen by calling startSDK again with the domain url, domain id
 * and language last stored in the .OT_CMP_DEFAULT_USER file. Both load and fetchData go through
 * download. download picks the SDK instance and fails at once with code 101 when no domain is
 * stored. observe gates load on the screen's lifecycle. The only shared state is that stored file,
 * which startSDK writes, so startSDK must have run once before a reload can succeed.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loader.DataLoadedCallback;

/**
 * Downloads the consent data again before a TV screen shows it, for the domain startSDK was
 * last given, while the screen is there to show it.
 */
public final class Helper {
    public final Context context;

    public Helper(Context context) {
        this.context = context;
    }

    /** Runs the load unless the screen's view is already gone. */
    public void observe(Context context, LifecycleOwner owner, Function0<Unit> load) {
        // INITIALIZED is the lowest lifecycle state after DESTROYED, so only a destroyed owner
        // skips the load.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            load.invoke();
        }
    }

    /** Downloads the data, then runs done on the main thread, also when the download fails. */
    public void fetchData(String environment, OTPublishersHeadlessSDK sdk, Function0<Unit> done) {
        download(sdk, new OTCallback() {
            @Override
            public void onSuccess(OTResponse response) {
                done.invoke();
            }

            @Override
            public void onFailure(OTResponse response) {
                // Priority 5 is Log.WARN; done is still called, so the caller goes on either way.
                OTLogger.b(5, "OTTV", "Consent data not reloaded (" + environment + "): " + response);
                done.invoke();
            }
        });
    }

    /** Downloads the data for the callback's screen and tells it how that went. */
    public void load(Context context, LifecycleOwner owner, DataLoadedCallback loadedCallback) {
        observe(context, owner, () -> {
            // A null sdk in the callback makes download use a new SDK instance.
            download(loadedCallback.sdk, loadedCallback.callback);
            return Unit.INSTANCE;
        });
    }

    private void download(OTPublishersHeadlessSDK sdk, OTCallback callback) {
        SharedPreferences stored = new c_2(context, ".OT_CMP_DEFAULT_USER").b();
        String domainUrl = stored.getString("OTT_BLOBLOCATION", "");
        OTPublishersHeadlessSDK consentSdk = sdk != null ? sdk : new OTPublishersHeadlessSDK(context);
        // With no stored domain, the failure is reported straight away on the calling thread;
        // otherwise startSDK reports later, on the main thread.
        if (domainUrl.length() == 0) {
            callback.onFailure(new OTResponse("OT_ERROR", 101, "The SDK was not started", null));
            return;
        }
        // Passing null params makes startSDK set SdkUtils.sdkParams to null, so getSdkParams then
        // returns empty parameters.
        consentSdk.startSDK(domainUrl, stored.getString("OTT_DOMAIN", ""), stored.getString("OTT_LANG_CODE", ""), null,
                callback);
    }
}
