package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

/** Why a consent screen can or cannot be shown: a code and its message. */
public final class OTUIDisplayReason {
    public final int responseCode;
    public final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "OTUIDisplayReason{code=" + responseCode + ", message=" + responseMessage + "}";
    }
}
