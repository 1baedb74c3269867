/*
 * Builds the header map for consent-server calls from the SDK version and the optional location
 * override. It also sends consent-log entries through ConsentServerApi, each on its own new
 * thread, so the caller never waits on the network.
 */
package com.lansano.otpublishers.headless.Internal.Network;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.cmp.api.ConsentServerApi;

import java.net.MalformedURLException;

import java.util.LinkedHashMap;
import java.util.Map;

/** The request headers of the consent servers' calls. */
public final class NetworkRequestHandler {
    private NetworkRequestHandler() {
    }

    public static Map<String, String> requestHeaders(String versionName, OTSdkParams params) {
        // LinkedHashMap keeps the headers in the order added: the version first, then country,
        // then region.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("OT-SDK-Version", versionName);
        // The country and region headers are added only when params exist and hold a value. The
        // version header is always present, even when versionName is null.
        if (params != null && params.getOTCountryCode() != null) {
            headers.put("OT-Country-Code", params.getOTCountryCode());
        }
        if (params != null && params.getOTRegionCode() != null) {
            headers.put("OT-Region-Code", params.getOTRegionCode());
        }
        return headers;
    }

    private Context context;

    public NetworkRequestHandler(Context context) {
        this.context = context;
    }

    /** Sends a consent-log entry (kind 1) to its API, on a background thread. */
    public void sendConsentLog(int kind, String consentApi, String payload) {
        new Thread(() -> {
            try {
                new ConsentServerApi(context).post(consentApi, payload);
            } catch (MalformedURLException e) {
                // Priority 6 is Log.ERROR; a malformed address is only logged and the entry is
                // dropped.
                OTLogger.b(6, "NetworkRequestHandler", "Consent log address not valid: " + consentApi);
            }
        }, "OTConsentLog").start();
    }
}
