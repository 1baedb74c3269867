/*
 * A fixed set of keys, each ending in a dot and a type: string, int, long or bool. Splitting at
 * the last dot gives the stored key and how to read it, so OTT_USER_CONSENT_STATUS.int is read as
 * an int. Lookups use HashSet membership.
 */
package com.lansano.otpublishers.headless.Internal.Constants;

import java.util.Arrays;
import java.util.HashSet;

/** Keys of a profile's consent, each with the type it is stored as after the last dot. */
public final class ProfileConsentKeys {
    public static final HashSet<String> TYPED_KEYS = new HashSet<>(Arrays.asList(
            "OTT_CONSENT_STATUS.string", "OTT_LAST_GIVEN_CONSENT.string", "OTT_USER_CONSENT_STATUS.int",
            "OT_CMP_OT_CONSENT_STR.string", "OT_CMP_CONSENT_STATUS_MAP.string", "OT_CMP_LI_STATUS_MAP.string",
            "OT_CMP_SDK_IDS.string", "OT_CMP_LAST_CONSENTED_DATE.string", "OT_CMP_CONSENT_RECEIPT.string",
            "IABTCF_TCString.string", "IABGPP_HDR_GppString.string", "IABTCF_AddtlConsent.string",
            "OT_IAB_TC_STR_CREATED_IN_MILLISECONDS.long", "FIRST_TIME_CONSENT_LOG.bool"));

    private ProfileConsentKeys() {
    }
}
