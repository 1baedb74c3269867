package com.lansano.otpublishers.headless.Internal.Network;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;

import java.util.LinkedHashMap;
import java.util.Map;

/** The request headers of the consent servers' calls. */
public final class f_2 {
    private f_2() {
    }

    public static Map<String, String> b(String versionName, OTSdkParams params) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("OT-SDK-Version", versionName);
        if (params != null && params.getOTCountryCode() != null) {
            headers.put("OT-Country-Code", params.getOTCountryCode());
        }
        if (params != null && params.getOTRegionCode() != null) {
            headers.put("OT-Region-Code", params.getOTRegionCode());
        }
        return headers;
    }
}
