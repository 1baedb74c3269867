/*
 * Holds one immutable callback outcome: the constructor sets all four fields once and callers read
 * them directly.
 */
package com.lansano.otpublishers.headless.Public.Response;

/** The outcome handed to an OTCallback: its type, code, message and data. */
public final class OTResponse {
    public final String responseType;
    public final int responseCode;
    public final String responseMessage;
    public final String responseData;

    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    @Override
    public String toString() {
        // responseData is left out of this text, so a printed or logged response shows only its
        // type, code and message.
        return "OTResponse{type=" + responseType + ", code=" + responseCode + ", message=" + responseMessage + "}";
    }
}
