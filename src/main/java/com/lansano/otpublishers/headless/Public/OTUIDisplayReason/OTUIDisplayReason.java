/*
 * Holds a display reason as an immutable code and message pair; the static getResponseMessage
 * gives the message for a bare code, so a reason can be built from its code alone.
 */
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

    /** The message of a display reason code. */
    public static String getResponseMessage(int responseCode) {
        switch (responseCode) {
            case 210:
                return "No network connection: the preference center shows the stored data";
            // Every other code, zero and negatives included, gets a generic message that only
            // repeats it, e.g. 5 gives "Display reason 5".
            default:
                return "Display reason " + responseCode;
        }
    }
}
