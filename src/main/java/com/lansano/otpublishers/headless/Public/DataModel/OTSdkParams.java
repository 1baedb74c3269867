/*
 * A plain mutable holder whose fields stay null unless set. NetworkRequestHandler.requestHeaders
 * adds the country and region headers only for non-null codes, and startSDK stores the instance in
 * SdkUtils.sdkParams.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/** Optional start parameters of the consent SDK: location override, profile sync, UC purposes. */
public final class OTSdkParams {
    public String countryCode;
    public String regionCode;
    public OTProfileSyncParams profileSyncParams;
    public String ucPurposeFlowEnabled;

    public String getOTCountryCode() {
        return countryCode;
    }

    public String getOTRegionCode() {
        return regionCode;
    }

    public OTProfileSyncParams getOtProfileSyncParams() {
        return profileSyncParams;
    }

    public String getUCPurposeFlowEnabled() {
        return ucPurposeFlowEnabled;
    }
}
