/*
 * Two constructors serve two uses: one stores three providers and a scheduler; the other stores a
 * kind and a Context for q and r. q walks the general vendor list and gives a group's consent to
 * each vendor whose purposes name that group. r reads the stored map from purpose to SDK ids, sets
 * each purpose on when any of its SDKs is on, and writes every SDK's earlier status back. r reads
 * the Context, so it needs the second constructor.
 */
package com.google.firebase.messaging;

import providers.ValueProvider;

import session.ConsentSession;

/** The providers the transport's work initializer is built from. */
public final class y_2 {
    public ValueProvider executorProvider;
    public ValueProvider storeProvider;
    public ConsentSession workScheduler;
    public ValueProvider guardProvider;

    public y_2(ValueProvider executorProvider, ValueProvider storeProvider, ConsentSession workScheduler, ValueProvider guardProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.workScheduler = workScheduler;
        this.guardProvider = guardProvider;
    }

    public int kind;
    public android.content.Context context;

    /** The consent screens' helper that carries a group's or a list's choice on (kind 9). */
    public y_2(int kind, android.content.Context context) {
        this.kind = kind;
        this.context = context;
    }

    /** A group's consent for the general vendors that use it. */
    public void q(String groupId, com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK sdk, boolean consent) {
        org.json.JSONObject vendors = sdk.getVendorListUI("general");
        // With no list the iterator is empty, so the loop never reads the null vendors.
        java.util.Iterator<String> ids = vendors == null ? new org.json.JSONObject().keys() : vendors.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            org.json.JSONObject vendor = vendors.optJSONObject(id);
            org.json.JSONArray purposes = vendor == null ? null : vendor.optJSONArray("purposes");
            // A vendor without a purposes array is skipped, and the break after the first match
            // updates each vendor once.
            for (int i = 0; purposes != null && i < purposes.length(); i++) {
                // optString gives an empty string for a missing entry, so only exact group ids
                // match.
                if (groupId.equals(purposes.optString(i))) {
                    sdk.updateVendorConsent("general", id, consent);
                    break;
                }
            }
        }
    }

    /**
     * After the SDK list: each purpose's consent follows its SDKs (on while one of them is on),
     * and the SDKs keep the choices made in the list.
     */
    public void r(java.util.ArrayList<?> purposes, com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK sdk) {
        // If this yields null, the null check below makes every purpose be skipped.
        org.json.JSONObject groupSdks = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(
                new com.lansano.otpublishers.headless.cmp.CmpDataStore(context).b.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null));
        for (Object purpose : purposes) {
            // Purposes are looked up by their string form, so any element type works.
            org.json.JSONArray sdkIds = groupSdks == null ? null : groupSdks.optJSONArray(String.valueOf(purpose));
            if (sdkIds == null || sdkIds.length() == 0) {
                continue;
            }
            boolean anyOn = false;
            // Statuses are saved before updatePurposeConsent so that the later loop restores each
            // SDK to the value it had before.
            int[] statuses = new int[sdkIds.length()];
            for (int i = 0; i < sdkIds.length(); i++) {
                statuses[i] = sdk.getSDKConsentStatus(sdkIds.optString(i));
                // Only status 1 counts as on: statuses 0 and 1 turn the purpose on, and 0 and 0
                // turn it off.
                anyOn |= statuses[i] == 1;
            }
            sdk.updatePurposeConsent(String.valueOf(purpose), anyOn);
            for (int i = 0; i < sdkIds.length(); i++) {
                // Each call gets a one-id array, so each SDK receives its own saved status.
                sdk.updateAllSDKConsentStatus(new org.json.JSONArray().put(sdkIds.optString(i)), statuses[i] == 1);
            }
        }
    }
}
